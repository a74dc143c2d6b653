/*
 * Stage query filters whose annotations tie each field to a column and comparison type, such as IN
 * on id or LIKE on name.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryInclude;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryIncludeType;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
public class UcStageQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 442163082486262491L;

    @QueryField(name = "id", type = QueryType.IN)
    private List<Long> ids;

    @QueryField(type = QueryType.LIKE, name = "name")
    @QueryInclude(
            include = "code",
            type = QueryIncludeType.OR
    )
    private String keyword;

    @QueryField(type = QueryType.IN, name = "code")
    private String[] codes;

    public UcStageQueryDto(List<Long> ids) {
        this.ids = ids;
    }
}
