/*
 * Serializable row with a subject name, its Long count and an Integer sort value carried alongside
 * them. All three fields may be null.
 */
package com.syrirel.teach.client.model.research;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教研资源分布-科目
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SubjectResourceDistributionApiInfo implements Serializable {
    private String subjectName;
    private Long count;
    private Integer sort;
}
