package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 作学平台作业质量 指标衍生列表vo对象
 *
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AdsCockpitZyCoreExApiVo  implements Serializable {
    /**
     * 指标名
     */
    private String indexName;

    /**
     * 指标值(近1天)
     */
    private String day1IndexValue;

    /**
     * 指标值(近7天)
     */
    private String day7IndexValue;

    /**
     * 指标值(近30天)
     */
    private String day30IndexValue;
}
