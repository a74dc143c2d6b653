package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 作学平台作业质量 指标列表vo对象
 *
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AdsCockpitZyCoreBaseApiVo implements Serializable {
    /**
     * 学生
     */
    private AdsCockpitZyCoreBaseItermApiVo studentVo;

    /**
     * 班级
     */
    private AdsCockpitZyCoreBaseItermApiVo classVo;

    /**
     * 老师
     */
    private AdsCockpitZyCoreBaseItermApiVo teacherVo;
}
