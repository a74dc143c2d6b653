/*
 * Pairs one indicator name with a single string value; Lombok's @Data supplies the getters,
 * setters, equals, hashCode and toString.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 考试展示内容，核心指标内容
 */
@Data
public class AdsCockpitZyCoreBaseItermVo{

    @ApiModelProperty("指标名称（作业布置量、出题量、作业批改量、平均正答率、学生覆盖度、班级覆盖度、老师覆盖度")
    private String indexName;
    @ApiModelProperty("指标赋值")
    private String indexValue;
}
