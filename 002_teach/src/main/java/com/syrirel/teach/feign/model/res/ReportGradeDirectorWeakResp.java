/*
 * Bundles three lists: the classes, the subjects, and per-class, per-subject average scores set
 * beside school and union averages. SubjectClazzScoreVo shares classCode and subjectCode with
 * ClazzVo and SubjectVo, and those fields are the only link between the lists. Nothing in these
 * types checks that a referenced code exists in the other lists.
 */
package com.syrirel.teach.feign.model.res;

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
public class ReportGradeDirectorWeakResp {
    private List<ClazzVo> clazzList;
    private List<SubjectClazzScoreVo> subjectClazzScoreList;
    private List<SubjectVo> subjectList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ClazzVo {
        private Long classCode;
        /**
         * classMode and classType are bare Integers, and this type fixes no allowed values for
         * them.
         */
        private Integer classMode;
        private String className;
        private Integer classType;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectClazzScoreVo {
        private Long classCode;
        private String className;
        private BigDecimal clazzAvgScore;
        private BigDecimal schoolAvgScore;
        private String subjectCode;
        private String subjectName;
        private BigDecimal unionAvgScore;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubjectVo {
        private String subjectCode;
        private String subjectName;
    }
}
