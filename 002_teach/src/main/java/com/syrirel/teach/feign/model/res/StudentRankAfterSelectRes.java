/*
 * Holds two SelectInfo snapshots, bestSelect and preSelect. Each gives area, class and school
 * ranks, a sixTotalScore and subject codes, so the two can be compared field by field.
 */
package com.syrirel.teach.feign.model.res;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentRankAfterSelectRes {
    private SelectInfo bestSelect;
    private SelectInfo preSelect;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SelectInfo {
        /**
         * Either snapshot is null when it is not set.
         */
        private Long areaRank;
        private Long classRank;
        private String groupSubjectCode;
        private Long schoolRank;
        private BigDecimal sixTotalScore;
        private String subjectCode;
        private String weakestSubjectCode;
    }
}
