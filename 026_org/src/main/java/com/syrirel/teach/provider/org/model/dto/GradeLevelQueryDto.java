/*
 * Holds the school id, grade id and student level code for a grade-level lookup. Lombok generates
 * accessors and Swagger documents each field.
 */
package com.syrirel.teach.provider.org.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GradeLevelQueryDto {
    @ApiModelProperty(value = "学校id")
    private Long schoolId;

    @ApiModelProperty(value = "年级Id")
    private Integer gradeId;

    @ApiModelProperty(value = "学生等级编码")
    private String levelCode;

}
