/*
 * Carries one page of student score rows for an exam, with current, pageSize and total describing
 * the page and examMode returned alongside examId. Each row names the student, class, group and
 * school and holds the student's codes, totalScore and aliasRank.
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
public class StudentOnlineDetailRes {
    private Integer current;
    private List<StudentScoreDetail> detailList;
    private Long examId;
    private Integer examMode;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentScoreDetail {
        private Long aliasRank;
        private String className;
        private String groupName;
        private String schoolCode;
        private String schoolName;
        private String studentExamCode;
        private String studentName;
        private String studentScoreCode;
        private BigDecimal totalScore;
    }
}
