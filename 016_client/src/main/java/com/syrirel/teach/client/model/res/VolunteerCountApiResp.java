/*
 * Returns one page of per-student rows: current, pageSize and total sit beside voList. Each row
 * carries identity strings, two volunteer choices with their totals, single-subject scores and a
 * set of combined totals. Every numeric field is a BigDecimal or a boxed Integer, so any of them
 * can be null when the builder or a deserializer leaves it unset.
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
public class VolunteerCountApiResp {
    /**
     * These are boxed paging values, and nothing in this class checks that the size of voList
     * agrees with pageSize or total.
     */
    private Integer current;
    private Integer pageSize;
    private Integer total;
    private List<VolunteerCountApiVo> voList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VolunteerCountApiVo {
        /**
         * Lombok's equals compares these BigDecimal fields with BigDecimal.equals, which counts
         * scale, so rows holding 90.0 and 90.00 for the same score are unequal.
         */
        private BigDecimal biologyLeagueScore;
        private BigDecimal biologyScore;
        private BigDecimal chemistryLeagueScore;
        private BigDecimal chemistryScore;
        private BigDecimal chineseScore;
        private String className;
        private BigDecimal englishScore;
        private String firstVolunteer;
        private BigDecimal firstVolunteerSixSubjectTotalScore;
        private BigDecimal geographyLeagueScore;
        private BigDecimal geographyScore;
        private BigDecimal historyScore;
        private BigDecimal mathScore;
        private BigDecimal physicsScore;
        private BigDecimal politicsLeagueScore;
        private BigDecimal politicsScore;
        private String secondVolunteer;
        private BigDecimal secondVolunteerSixSubjectTotalScore;
        private String studentExamCode;
        private String studentName;
        private String studentNumber;
        private BigDecimal totalScoreHBG;
        private BigDecimal totalScoreHBP;
        private BigDecimal totalScoreHCB;
        private BigDecimal totalScoreHCG;
        private BigDecimal totalScoreHCP;
        private BigDecimal totalScoreHGP;
        private BigDecimal totalScoreLeagueOfNine;
        private BigDecimal totalScoreOfNine;
        private BigDecimal totalScoreOfThree;
        private BigDecimal totalScorePBP;
        private BigDecimal totalScorePCB;
        private BigDecimal totalScorePCP;
        private BigDecimal totalScorePGP;
        private BigDecimal totalScorePyBG;
        private BigDecimal totalScorePyCG;
    }
}
