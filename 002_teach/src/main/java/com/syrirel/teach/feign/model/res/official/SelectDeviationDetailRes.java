/*
 * Holds, for one officialCode, a list of exams, each with a person count. Each exam lists
 * subjects, and each subject has three RateDetailInfo buckets: equalThenInfo, greaterThenInfo and
 * lessThenInfo, each with persons and a rate.
 */
package com.syrirel.teach.feign.model.res.official;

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
public class SelectDeviationDetailRes {
    private List<ExamDetailInfo> examDetailList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamDetailInfo {
        private List<SubjectDetailInfo> detailList;
        private Long examId;
        private String examName;
        private Long persons;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectDetailInfo {
            private String subjectCode;
            private String subjectName;
            /**
             * The three buckets are separate objects. Nothing here makes their persons add up to
             * the exam's persons, or their rates add up to a whole.
             */
            private RateDetailInfo equalThenInfo;
            private RateDetailInfo greaterThenInfo;
            private RateDetailInfo lessThenInfo;

            @Data
            @Builder
            @NoArgsConstructor
            @AllArgsConstructor
            public static class RateDetailInfo {
                private Long persons;
                private BigDecimal rate;
            }
        }
    }
}
