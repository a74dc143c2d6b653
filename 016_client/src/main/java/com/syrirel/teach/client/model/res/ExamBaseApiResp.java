/*
 * Data holder wrapping a list of ExamBaseInfo rows, each with an exam id, name, integer type and
 * total score; Lombok supplies all methods.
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
public class ExamBaseApiResp {
    private List<ExamBaseInfo> examBaseInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamBaseInfo {
        private Long examId;
        private String examName;
        private Integer type;
        private BigDecimal totalScore;
    }
}
