/*
 * Same shape as ReportClazzApiResp, but its ClazzAvgScore is a separate class. Instances of the
 * two never compare equal under Lombok's equals, and moving data between them means copying
 * fields.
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
public class ReportClazzV2ApiResp {
    private List<ClazzAvgScore> classAverageTotalScoreList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ClazzAvgScore {
        private BigDecimal avgScore;
        private Long classCode;
        private String className;
    }
}
