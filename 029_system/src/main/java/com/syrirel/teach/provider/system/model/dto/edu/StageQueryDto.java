/*
 * Holds stage search conditions as fields marked with @QueryField, which names the column and the
 * match type. An annotation-driven builder such as QueryAnalysis turns these fields into a where
 * clause.
 */
package com.syrirel.teach.provider.system.model.dto.edu;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryInclude;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryIncludeType;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 学段查询条件，与 UcStageQueryDto 同形
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class StageQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = -3020458367052916226L;

    @QueryField(name = "id", type = QueryType.IN)
    private List<Long> ids;

    @QueryField(type = QueryType.LIKE, name = "name")
    @QueryInclude(include = "code", type = QueryIncludeType.OR)
    private String keyword;

    @QueryField(type = QueryType.IN, name = "code")
    private String[] codes;

    /**
     * Shortcut for looking stages up by id alone; every other condition stays null.
     */
    public StageQueryDto(List<Long> ids) {
        this.ids = ids;
    }
}
