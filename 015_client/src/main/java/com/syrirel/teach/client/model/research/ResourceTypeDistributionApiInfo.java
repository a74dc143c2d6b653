/*
 * Serializable row giving a resource type name and its Long count. Lombok generates the accessors,
 * a builder and both constructors.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教研资源分布-资源类型
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ResourceTypeDistributionApiInfo implements Serializable {
    private String resourceName;
    private Long count;
}
