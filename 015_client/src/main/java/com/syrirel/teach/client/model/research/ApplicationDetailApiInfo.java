/*
 * One histogram entry with download and upload counts, a time range label and a BigDecimal rate;
 * Lombok equals compares rate with BigDecimal.equals, so 0.5 and 0.50 differ.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 应用率详情
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode
@Data
@ToString
public class ApplicationDetailApiInfo implements Serializable {

    private Long downloadResourceCount;

    private Long uploadResourceCount;

    private String timeRange;

    private BigDecimal rate;
}
