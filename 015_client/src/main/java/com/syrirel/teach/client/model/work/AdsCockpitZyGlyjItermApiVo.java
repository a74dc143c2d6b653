/*
 * Serializable Lombok value object for one row from the data warehouse interface, with getters,
 * setters, a builder and both constructors generated.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数仓接口返回
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyGlyjItermApiVo implements Serializable {
    private String periodName;
    /**
     * Index values arrive as text, not numbers.
     */
    private String index1Value;
    private String index2Value;
    private String index3Value;
    private String indexName;
    private String index1NormalSortValue;
}
