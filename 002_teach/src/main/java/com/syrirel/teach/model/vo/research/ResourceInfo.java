/*
 * Builder-made resource summary pairing a title and total count with its growth details.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

/**
 * @ClassName ResourceInfo
 * @Description 资源信息
 **/
@Data
@Builder
public class ResourceInfo {

    private GrowthInfo growthInfo;

    private Integer totalCount;

    private String title;
}
