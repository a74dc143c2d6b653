/*
 * Holds, for one officialCode, a list of exam-by-subject entries. Each entry nests a detail list
 * giving online persons, online rate and subjectChooseType for a nested subject code and name.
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
public class SelectAnalysisHistogramRes {
    private List<SubjectChooseInfo> chooseList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectChooseInfo {
        private List<SubjectChooseDetailInfo> detailInfoList;
        private Long examId;
        private String examName;
        private String subjectCode;
        private String subjectName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectChooseDetailInfo {
            private Long onlinePersons;
            /**
             * onlineRate is stored as given; nothing here derives it from onlinePersons.
             */
            private BigDecimal onlineRate;
            /**
             * subjectChooseType is a bare Integer, and this type fixes no allowed values for it.
             */
            private Integer subjectChooseType;
            private String subjectCode;
            private String subjectName;
        }
    }
}
