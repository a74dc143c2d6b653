/*
 * Groups a list of BaseTypeVo entries under one school stage id; Lombok @Data generates the
 * accessors.
 */
package com.syrirel.teach.repository.model.vo.knowledge.feign;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ExamTypeVo {
    @ApiModelProperty(value = "学段id")
    private Long termId;
    @ApiModelProperty(value = "试卷类型数据集合")
    private List<BaseTypeVo> dataList;
}
