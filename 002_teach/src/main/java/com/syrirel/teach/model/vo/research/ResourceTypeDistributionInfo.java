/*
 * Holds one resourceName with its count, and Lombok adds a builder plus no-args and all-args
 * constructors.
 */
package com.syrirel.teach.model.vo.research;


import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一类资源的资源数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ResourceTypeDistributionInfo {
    private String resourceName;
    private Long count;
}
