/*
 * Gives the same greater, equal and less split per subject as SelectDeviationDetailApiRes, but per
 * school instead of per exam, and adds paging. Each school entry has a schoolCode, a name, a
 * persons count and that split for every subject.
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
public class SelectDeviationSchoolDetailApiRes {
    private Integer current;
    private List<ExamDetailApiInfo> examDetailList;
    private String officialCode;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamDetailApiInfo {
        /**
         * These nested classes have the same simple names as those in SelectDeviationDetailApiRes
         * but are distinct types, so an instance of one cannot be assigned to the other without
         * copying its fields.
         */
        private List<SubjectDetailApiInfo> detailList;
        private Long persons;
        private Long schoolCode;
        private String schoolName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectDetailApiInfo {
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
