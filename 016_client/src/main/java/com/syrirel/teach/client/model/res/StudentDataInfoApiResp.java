/*
 * Data holder wrapping per-student score rows. StudentDataInfo repeats every field of
 * ReportStudentApiResp.ReportStudentVo and adds totalScore, but the two are unrelated classes, so
 * moving data between them means copying each field.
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
public class StudentDataInfoApiResp {
    private List<StudentDataInfo> studentDataInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentDataInfo {
        private String classCode;
        private String className;
        private Integer classRank;
        private Integer classSequence;
        private Integer classType;
        private Long examId;
        private String examRegistrationNo;
        private Long gradeCode;
        private String gradeName;
        private String leagueCode;
        private String leagueName;
        private Integer leagueRank;
        private String schoolCode;
        private String schoolName;
        private Integer schoolRank;
        private BigDecimal score;
        private BigDecimal standardScore;
        private String studentCode;
        private String studentName;
        private String subjectCode;
        private String subjectName;
        private BigDecimal subjectiveScore;
        private Integer type;
        /**
         * totalScore sits beside score, standardScore and subjectiveScore; nothing here derives
         * one from the others, so each holds only what the producer set, and an unset one is null.
         */
        private BigDecimal totalScore;
    }
}
