/*
 * One histogram bar for a time range, holding download and upload resource counts plus a decimal
 * rate.
 */
package com.syrirel.teach.model.vo.research;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ApplicationDetailInfo {
  private Long downloadResourceCount;
  private Long uploadResourceCount;
  /**
   * 时间范围
   */
  private String timeRange;
  private BigDecimal rate;
}
