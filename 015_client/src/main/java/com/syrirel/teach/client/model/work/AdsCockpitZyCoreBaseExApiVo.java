/*
 * Holds one metric's name and its values for the last 1, 7 and 30 days, all as strings, and is
 * serializable for transfer. Lombok supplies the constructors, equals, hashCode and toString. The
 * hand-written getters and chaining setters replace the ones @Data would make, because Lombok
 * skips any method already declared under that name.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 指标衍生列表vo对象
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class AdsCockpitZyCoreBaseExApiVo  implements Serializable {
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

    /**
     * Returns null after the no-argument constructor until a setter runs.
     */
    public String getIndexName() {
        return indexName;
    }

    public String getDay1IndexValue() {
        return day1IndexValue;
    }

    public String getDay7IndexValue() {
        return day7IndexValue;
    }

    public String getDay30IndexValue() {
        return day30IndexValue;
    }

    /**
     * Returns this, so calls chain, for example new
     * AdsCockpitZyCoreBaseExApiVo().setIndexName(n).setDay7IndexValue(v).
     */
    public AdsCockpitZyCoreBaseExApiVo setIndexName(String indexName) {
        this.indexName = indexName;
        return this;
    }

    public AdsCockpitZyCoreBaseExApiVo setDay1IndexValue(String day1IndexValue) {
        this.day1IndexValue = day1IndexValue;
        return this;
    }

    public AdsCockpitZyCoreBaseExApiVo setDay7IndexValue(String day7IndexValue) {
        this.day7IndexValue = day7IndexValue;
        return this;
    }

    public AdsCockpitZyCoreBaseExApiVo setDay30IndexValue(String day30IndexValue) {
        this.day30IndexValue = day30IndexValue;
        return this;
    }
}
