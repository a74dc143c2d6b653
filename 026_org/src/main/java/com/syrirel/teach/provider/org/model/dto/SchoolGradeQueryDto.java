/*
 * Holds the filters for querying a school's grades, on top of the shared BaseQueryDto fields.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import lombok.Data;

import java.io.Serializable;

@Data
public class SchoolGradeQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 952776940037967580L;

    /**
     * Both fields are equality filters. gradeId is an Integer, like the one in SchoolGradeDto.
     */
    @QueryField(type = QueryType.EQ)
    private Long schoolId;

    @QueryField(type = QueryType.EQ)
    private Integer gradeId;
}
