/*
 * Pairs one class name with its avgVariance value, which is kept as a BigDecimal.
 */
package com.syrirel.teach.model.exam.vo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TopWeakSubjectClassVo {
    private String className;
    private BigDecimal avgVariance;
}
