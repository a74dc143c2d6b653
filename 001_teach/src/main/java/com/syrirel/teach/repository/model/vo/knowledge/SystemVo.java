/*
 * Holds one school stage's id and name with its grade and subject lists of TextBookVo entries;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SystemVo {
    @ApiModelProperty(value = "学段id")
    private Long termId;
    @ApiModelProperty(value = "学段名称")
    private String termName;
    @ApiModelProperty(value = "年级List")
    private List<TextBookVo> gradeList;
    @ApiModelProperty(value = "学科list")
    private List<TextBookVo> subjectList;
}
