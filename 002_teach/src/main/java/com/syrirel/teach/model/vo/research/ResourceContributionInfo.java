/*
 * Lombok data holder for resource contribution, exposing its histogram entries through generated
 * getters and setters.
 */
package com.syrirel.teach.model.vo.research;

import java.util.List;

import lombok.Data;

/**
 * @ClassName ResourceContributionInfo
 * @Description 资源贡献
 **/
@Data
public class ResourceContributionInfo {

    private List<HistogramInfo> histogramList;
}
