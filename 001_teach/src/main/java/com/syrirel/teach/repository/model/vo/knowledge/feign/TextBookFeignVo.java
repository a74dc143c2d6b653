/*
 * Carries a list of BaseTypeVo entries tagged with both a school stage id and a subject id; Lombok
 * @Data generates the accessors.
 */
package com.syrirel.teach.repository.model.vo.knowledge.feign;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TextBookFeignVo {
    @ApiModelProperty(value = "学段id")
    private Long termId;
    @ApiModelProperty(value = "学科id")
    private Long subjectId;
    @ApiModelProperty(value = "试卷类型数据集合")
    private List<BaseTypeVo> dataList;
}
