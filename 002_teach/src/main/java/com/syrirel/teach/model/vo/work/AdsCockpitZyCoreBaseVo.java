/*
 * Groups three name-and-value items, one each for students, classes and teachers; chained setters
 * return this, and unset items stay null.
 */
package com.syrirel.teach.model.vo.work;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel("考试核心指标展示区")
@Data
@Accessors(chain = true)
public class AdsCockpitZyCoreBaseVo{

    private AdsCockpitZyCoreBaseItermVo studentVo;//学生指标
    private AdsCockpitZyCoreBaseItermVo classVo;//班级指标
    private AdsCockpitZyCoreBaseItermVo teacherVo;//老师指标
}
