/*
 * Describes one subject's resource change: a BigDecimal rate, the subject name and Long code, a
 * Long added amount and an int sort key.
 */
package com.syrirel.teach.model.vo.research;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

/**
 * @AutoDoc
 */
@Data
public class ResourceChangeInfo {
    private BigDecimal resourceChangeRate;
    private String subjectName;
    private Long subjectCode;
    private Long addValue;
    /**
     * This is a primitive int, so sort is 0 when the builder omits it.
     */
    private int sort;

    @Builder
    ResourceChangeInfo(BigDecimal resourceChangeRate, String subjectName, Long subjectCode, Long addValue, int sort) {
        this.resourceChangeRate = resourceChangeRate;
        this.subjectName = subjectName;
        this.subjectCode = subjectCode;
        this.addValue = addValue;
        this.sort = sort;
    }
}
