/*
 * One histogram bar, pairing a time range label with a per-capita search count.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ActivationInfo {
  /**
   * 时间范围
   */
  private String timeRange;
  private Long numberOfSearchesPerCapita;
}
