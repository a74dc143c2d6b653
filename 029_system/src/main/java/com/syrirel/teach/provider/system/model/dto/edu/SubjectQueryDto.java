/*
 * Query criteria for subjects, carried as a serializable DTO that extends BaseQueryDto. Fields
 * tagged with QueryField state a match type (EQ, IN or LIKE). Where the field name differs from
 * the target column, the tag also names that column, as ids maps to id. Lombok generates
 * accessors, equals and hashCode.
 */
package com.syrirel.teach.provider.system.model.dto.edu;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryInclude;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryIncludeType;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@ApiModel("学科")
@Data
public class SubjectQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = -47028110828190246L;

    @ApiModelProperty("名称")
    @QueryField(type = QueryType.EQ)
    private String name;

    @ApiModelProperty("代码")
    @QueryField(type = QueryType.EQ)
    private String code;

    @QueryField(name = "id",type = QueryType.IN)
    private List<Long> ids;

    @QueryField(type = QueryType.EQ)
    private Long stageId;

    @QueryField(type = QueryType.IN,name = "stageId")
    private List<Long> stageIds;

    /**
     * keyword is matched with LIKE against name. QueryInclude names code with OR type as a second
     * column for the same term.
     */
    @QueryField(type = QueryType.LIKE,name = "name")
    @QueryInclude(include = "code",type = QueryIncludeType.OR)
    private String keyword;

    @QueryField(type = QueryType.IN,name = "code")
    private String[] codes;

    @QueryField(type = QueryType.EQ)
    private String type;

    /**
     * hasStage, stageCodes and parentId carry no QueryField tag, so no annotation maps them to a
     * column.
     */
    private Boolean hasStage;

    private List<String> stageCodes;

    private Long parentId;

    /**
     * Each constructor sets only its own arguments and leaves every other criterion null.
     */
    public SubjectQueryDto(List<Long> ids) {
        this.ids = ids;
    }

    public SubjectQueryDto(String name, String code, Long stageId) {
        this.name = name;
        this.code = code;
        this.stageId = stageId;
    }

    /**
     * This no-argument constructor has to be written out, because declaring the other constructors
     * removes Java's implicit one.
     */
    public SubjectQueryDto() {
    }
}
