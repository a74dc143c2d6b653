/*
 * Lists exams for one officialCode, each with a persons total and per-subject details. The details
 * split people into greater, equal and less groups, and each group is a persons count with a rate.
 */
package com.syrirel.teach.client.model.res.official;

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
public class SelectDeviationDetailApiRes {
    private List<ExamDetailApiInfo> examDetailList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamDetailApiInfo {
        private List<SubjectDetailApiInfo> detailList;
        private Long examId;
        private String examName;
        private Long persons;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectDetailApiInfo {
            /**
             * The three RateDetailApiInfo fields are separate objects that may be null
             * independently. This class does not check that their persons add up to the exam's
             * persons, for example 40, 10 and 50 against 100.
             */
            private RateDetailApiInfo equalThenInfo;
            private RateDetailApiInfo greaterThenInfo;
            private RateDetailApiInfo lessThenInfo;
            private String subjectCode;
            private String subjectName;

            @Data
            @Builder
            @NoArgsConstructor
            @AllArgsConstructor
            public static class RateDetailApiInfo {
                private Long persons;
                private BigDecimal rate;
            }
        }
    }
}
