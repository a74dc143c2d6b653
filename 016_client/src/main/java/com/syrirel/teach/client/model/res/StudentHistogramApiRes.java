/*
 * Data holder for one student's histogram: exam id, student and school codes, an integer
 * regionType, the student's own score, and a list of bars. Each bar holds a score range, a person
 * count, and a twoChooseOne code and name.
 */
package com.syrirel.teach.client.model.res;

import java.math.BigDecimal;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentHistogramApiRes {
    private Long examId;
    private List<ScoreHistogramApiInfo> histogramApiInfoList;
    private BigDecimal myScore;
    private Integer regionType;
    private String schoolCode;
    private Long studentCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ScoreHistogramApiInfo {
        private BigDecimal endScore;
        private Long persons;
        private BigDecimal startScore;
        private String twoChooseOneCode;
        private String twoChooseOneName;
    }
}
