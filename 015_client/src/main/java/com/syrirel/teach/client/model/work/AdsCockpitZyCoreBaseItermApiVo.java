package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 指标列表子vo对象
 *
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AdsCockpitZyCoreBaseItermApiVo implements Serializable {
    /**
     * 指标名
     */
    private String indexName;

    /**
     * 指标值
     */
    private String indexValue;
}
