/*
 * Data holder pairing two SelectApiInfo records, preSelect and bestSelect, each with area, class
 * and school ranks as Long, a sixTotalScore, and group, subject and weakest-subject codes.
 */
package com.syrirel.teach.client.model.res;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentRankAfterSelectApiRes {
    private SelectApiInfo bestSelect;
    private SelectApiInfo preSelect;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SelectApiInfo {
        private Long areaRank;
        private Long classRank;
        private String groupSubjectCode;
        private Long schoolRank;
        private BigDecimal sixTotalScore;
        private String subjectCode;
        private String weakestSubjectCode;
    }
}
