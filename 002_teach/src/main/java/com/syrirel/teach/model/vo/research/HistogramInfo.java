/*
 * One histogram bar: a label and a Long teacher count, used as a list item in ContributionVo.
 */
package com.syrirel.teach.model.vo.research;

import lombok.Builder;
import lombok.Data;

@Data
public class HistogramInfo {
    private String name;
    private Long teacherCount;

    @Builder
    HistogramInfo(String name, Long teacherCount) {
        this.name = name;
        this.teacherCount = teacherCount;
    }
}
