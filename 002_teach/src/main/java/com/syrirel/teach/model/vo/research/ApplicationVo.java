/*
 * Wraps the upload and download histogram, with one ApplicationDetailInfo entry per time range.
 */
package com.syrirel.teach.model.vo.research;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ApplicationVo {
  /**
   * 柱状图-上传、下载资料个数
   */
  private List<ApplicationDetailInfo> histogramList;
}
