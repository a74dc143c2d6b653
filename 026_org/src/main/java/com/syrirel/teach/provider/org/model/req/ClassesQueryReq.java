/*
 * Request body for looking up classes in one school and grade, limited to a set of subject codes;
 * the API docs mark all three fields as required.
 */
package com.syrirel.teach.provider.org.model.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ClassesQueryReq {
    @ApiModelProperty(value = "学校id",required = true)
    private Long schoolId;
    @ApiModelProperty(value = "年级枚举1-12",required = true)
    private Integer gradeId;
    @ApiModelProperty(value = "学科code集合,年级1-10可传9科，年级11、12仅语、数、外可一起组合",required = true)
    private List<String> subjectCodes;
}
