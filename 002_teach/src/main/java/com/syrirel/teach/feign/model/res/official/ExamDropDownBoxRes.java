/*
 * Holds a list of exam entries. Each entry has an exam id, name and type, its year term id and
 * name, and artsScienceStatus, classStatus and subjectStatus strings.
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
public class ExamDropDownBoxRes {
    private List<ExamListType> examListTypeList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamListType {
        /**
         * The status fields are free Strings, not enums, so any value is accepted.
         */
        private String artsScienceStatus;
        private String classStatus;
        private Long examId;
        private String examName;
        private String examType;
        private String subjectStatus;
        private Long yearTermId;
        private String yearTermName;
    }
}
