/*
 * Serializable value object that identifies one school, grade and term by ID and name, and groups
 * four core workload metrics for them, each held in a nested AdsCockpitZyCoreExApiVo.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok supplies accessors, a builder and both constructors; the generated equals and hashCode
 * delegate to the nested metric objects' own equals and hashCode, and any field left unset on an
 * empty instance is null.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyCoreApiVo implements Serializable {
    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 学校名称
     */
    private String schoolName;

    /**
     * 年级ID
     */
    private Long gradeId;

    /**
     * 年级名称
     */
    private String gradeName;

    /**
     * 学期ID
     */
    private Long yeartermId;

    /**
     * 学期名称
     */
    private String yeartremName;

    /**
     * 作业量
     */
    private AdsCockpitZyCoreExApiVo workVo;

    /**
     * 出题量
     */
    private AdsCockpitZyCoreExApiVo questionVo;

    /**
     * 批改量
     */
    private AdsCockpitZyCoreExApiVo checkVo;

    /**
     * 正确量
     */
    private AdsCockpitZyCoreExApiVo rightVo;
}
