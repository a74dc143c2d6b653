/*
 * Carries a school's grade: its school, grade number, name and leader.
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description 年级相关dto
 **/
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Data
public class SchoolGradeDto extends BaseDto {

    @ApiModelProperty("学校id")
    private Long schoolId;

    /**
     * The grade is an Integer here, while the school id is a Long.
     */
    @ApiModelProperty("年级rank")
    private Integer gradeId;

    @ApiModelProperty("年级name")
    private String gradeName;

    @ApiModelProperty("年级负责人")
    private String gradeLeader;

    /**
     * This leaves gradeLeader null. The no-argument constructor covers callers that fill fields
     * through setters.
     */
    public SchoolGradeDto(Long schoolId, Integer gradeId, String gradeName) {
        this.schoolId = schoolId;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }

}
