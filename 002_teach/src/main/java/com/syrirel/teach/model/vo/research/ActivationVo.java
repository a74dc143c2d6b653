/*
 * Wraps the per-capita search histogram as a list of time-range bars.
 */
package com.syrirel.teach.model.vo.research;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ActivationVo {
  /**
   * 柱状图-搜索用户人均数
   */
  private List<ActivationInfo> histogramList;
}
