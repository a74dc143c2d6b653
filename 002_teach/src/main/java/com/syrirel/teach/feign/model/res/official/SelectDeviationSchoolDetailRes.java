/*
 * Carries one page of per-school results for an official code, with current, pageSize and total
 * describing the page. Each school entry holds its person count plus a list of per-subject
 * figures. Every subject splits into three groups, equal, greater and less, and each group gives a
 * person count and a rate.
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
public class SelectDeviationSchoolDetailRes {
    private Integer current;
    private List<ExamDetailInfo> examDetailList;
    private String officialCode;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamDetailInfo {
        private List<SubjectDetailInfo> detailList;
        private Long persons;
        private Long schoolCode;
        private String schoolName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectDetailInfo {
            /**
             * The three group fields share the RateDetailInfo type, so every group reports its
             * persons and rate in the same shape.
             */
            private RateDetailInfo equalThenInfo;
            private RateDetailInfo greaterThenInfo;
            private RateDetailInfo lessThenInfo;
            private String subjectCode;
            private String subjectName;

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
