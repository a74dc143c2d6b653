/*
 * Serializable Lombok row pairing a subject name with its knowledge-point mastery proportion from
 * the data warehouse.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 学科知识点掌握情况数仓数据项
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyXkzsdzwqkApiVo implements Serializable {
    private String subjectName;
    /**
     * BigDecimal keeps the proportion exact.
     */
    private BigDecimal haveToLearnProprotion;
}
