/*
 * Carries two independent lists, one of SubjectResourceDistributionApiInfo and one of
 * ResourceTypeDistributionApiInfo, with Lombok accessors, constructors and builder.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ResourceDistributeApiVo implements Serializable {

    /**
     * Either list is null when the builder or no-args constructor leaves it unset.
     */
    private List<SubjectResourceDistributionApiInfo> subjectList;
    private List<ResourceTypeDistributionApiInfo> resourceList;
}
