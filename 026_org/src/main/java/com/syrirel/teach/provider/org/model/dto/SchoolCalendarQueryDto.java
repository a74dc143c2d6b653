/*
 * Holds the filters for querying school calendar entries by term, year, stage and school, on top
 * of the shared BaseQueryDto fields.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SchoolCalendarQueryDto extends BaseQueryDto {

    /**
     * Each field is marked QueryField with QueryType.EQ, so it is matched by equality. Term, year
     * and stage are compared as strings.
     */
    @ApiModelProperty("学期")
    @QueryField(type = QueryType.EQ)
    private String term;

    @ApiModelProperty("学年")
    @QueryField(type = QueryType.EQ)
    private String year;

    @ApiModelProperty(value = "学段")
    @QueryField(type = QueryType.EQ)
    private String stage;

    @ApiModelProperty("学校id")
    @QueryField(type = QueryType.EQ)
    private Long schoolId;
}
