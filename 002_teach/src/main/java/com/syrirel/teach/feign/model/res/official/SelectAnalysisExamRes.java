/*
 * Holds, for one officialCode, a flat list of exam-by-group rows. Each row gives the group subject
 * code, name and type, along with online and total person counts.
 */
package com.syrirel.teach.feign.model.res.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectAnalysisExamRes {
    private List<SubjectChooseInfo> chooseList;
    private String officialCode;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectChooseInfo {
        private Long examId;
        private String examName;
        private String groupSubjectCode;
        private String groupSubjectName;
        private String groupType;
        /**
         * onLinePerson has a capital L, so its generated getter is getOnLinePerson.
         */
        private Integer onLinePerson;
        private Integer totalPerson;
    }
}
