/*
 * Holds one subjectName with its count and a sort number, and Lombok supplies the builder, the
 * accessors and both constructors.
 */
package com.syrirel.teach.model.vo.research;


import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一个科目的资源数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SubjectResourceDistributionInfo {
    private String subjectName;
    private Long count;
    private Integer sort;
}
