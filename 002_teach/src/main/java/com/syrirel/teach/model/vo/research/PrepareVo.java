/*
 * Wraps the list of PrepareDetail bars; the constructor stores the given list reference without
 * copying it.
 */
package com.syrirel.teach.model.vo.research;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
public class PrepareVo {
    private List<PrepareDetail> histogramList;

    @Builder
    PrepareVo(List<PrepareDetail> histogramList) {
        this.histogramList = histogramList;
    }
}
