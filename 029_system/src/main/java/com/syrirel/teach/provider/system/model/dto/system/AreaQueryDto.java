/*
 * Area lookup conditions for the annotation-driven query builder: exact matches on name, code,
 * parent id and full name, and an IN match on id. Lombok adds a builder and constructors that take
 * no arguments or all of them.
 */
package com.syrirel.teach.provider.system.model.dto.system;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 政区查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AreaQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    @QueryField(type = QueryType.EQ)
    private String name;

    @QueryField(type = QueryType.EQ)
    private String code;

    @QueryField(type = QueryType.EQ)
    private Long parentId;

    @QueryField(type = QueryType.EQ)
    private String fullName;

    @QueryField(name = "id", type = QueryType.IN)
    private List<Long> ids;

    /**
     * Covers the common lookup by name, code and parent; the other fields stay null.
     */
    public AreaQueryDto(String name, String code, Long parentId) {
        this.name = name;
        this.code = code;
        this.parentId = parentId;
    }
}
