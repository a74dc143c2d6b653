/*
 * Response whose dataList rows each pair a class and subject in one exam with avgScore,
 * clazzAvgScore, examAvgScore and standardScore. Every row carries its own examId and examName, so
 * rows from several exams can share one list.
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
public class AnalyzeReportClazzResp {
    private List<DataVo> dataList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DataVo {
        private BigDecimal avgScore;
        private Long classCode;
        private String className;
        private BigDecimal clazzAvgScore;
        private BigDecimal examAvgScore;
        private Long examId;
        private String examName;
        private BigDecimal standardScore;
        private String subjectCode;
        private String subjectName;
    }
}
