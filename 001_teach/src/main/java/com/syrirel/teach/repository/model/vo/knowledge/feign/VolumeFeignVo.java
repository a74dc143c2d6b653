/*
 * Carries a list of BaseTypeVo entries tagged with a single textbook edition id; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.syrirel.teach.repository.model.vo.knowledge.feign;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class VolumeFeignVo {
    @ApiModelProperty(value = "教材版本id")
    private Long textBookId;
    @ApiModelProperty(value = "试卷类型数据集合")
    private List<BaseTypeVo> dataList;
}
