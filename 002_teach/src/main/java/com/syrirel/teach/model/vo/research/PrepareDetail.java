/*
 * One per-subject bar with a double count and an Integer sort key, collected into
 * PrepareVo.histogramList.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

/**
 * @AutoDoc
 */
@Data
public class PrepareDetail {
    private String subjectName;
    /**
     * This is a primitive double, so it is 0.0 when the builder omits it, never null.
     */
    private double numberOfPrepare;
    private Integer sort;

    @Builder
    PrepareDetail(String subjectName, double numberOfPrepare, Integer sort) {
        this.subjectName = subjectName;
        this.numberOfPrepare = numberOfPrepare;
        this.sort = sort;
    }
}
