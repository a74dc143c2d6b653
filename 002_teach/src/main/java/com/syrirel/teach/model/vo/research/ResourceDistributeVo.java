package com.syrirel.teach.model.vo.research;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * @ClassName ResourceDistributeVo
 * @Description 教研资源分布
 **/
@Data
@Builder
public class ResourceDistributeVo {
    /**
     * 科目资源分布
     */
    private List<SubjectResourceDistributionInfo> subjectList;
    /**
     * 资源类型分布
     */
    private List<ResourceTypeDistributionInfo> resourceList;
}
