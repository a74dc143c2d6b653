/*
 * Nests per-exam subject entries for one officialCode, and each entry has its own detailInfoList
 * of per-subject onlinePersons and onlineRate, so subject codes appear at both levels.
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
public class SelectAnalysisHistogramApiRes {
    private List<SubjectChooseApiInfo> chooseList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectChooseApiInfo {
        /**
         * This SubjectChooseApiInfo shares its simple name with the one in
         * SelectAnalysisExamApiRes, so refer to it through its outer class to avoid mixing the two
         * up.
         */
        private List<SubjectChooseDetailApiInfo> detailInfoList;
        private Long examId;
        private String examName;
        private String subjectCode;
        private String subjectName;

        @Data
        @Builder
        @NoArgsConstructor
        @AllArgsConstructor
        public static class SubjectChooseDetailApiInfo {
            private Long onlinePersons;
            private BigDecimal onlineRate;
            private String subjectCode;
            private String subjectName;
        }
    }
}
