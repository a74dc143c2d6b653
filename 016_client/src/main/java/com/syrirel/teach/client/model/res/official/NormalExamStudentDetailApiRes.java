/*
 * Pages student results for one exam. Each StudentDetailApiInfo names a student with class, group,
 * school and subject codes and gives a totalScore and a rank.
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
public class NormalExamStudentDetailApiRes {
    private Integer current;
    private List<StudentDetailApiInfo> detailInfoList;
    private Long examId;
    private Integer pageSize;
    private Integer total;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class StudentDetailApiInfo {
        private String classCode;
        private String className;
        private Integer groupCode;
        private String groupName;
        private Integer rank;
        private String schoolCode;
        private String schoolName;
        /**
         * studentCode is a String but studentExamCode a Long, and schoolCode is a String here
         * though a Long in the school-level responses, so map these fields with care.
         */
        private String studentCode;
        private Long studentExamCode;
        private String studentName;
        private String subjectCode;
        private String subjectName;
        private BigDecimal totalScore;
    }
}
