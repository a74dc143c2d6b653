/*
 * Data holder wrapping a list of ExamSubjectInfo rows, each linking an exam id to one subject
 * code, subject name and full marks; Lombok supplies all methods.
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
public class ExamSubjectApiResp {
    private List<ExamSubjectInfo> examSubjectInfoList;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ExamSubjectInfo {
        private Long examId;
        private String subjectCode;
        private String subjectName;
        private BigDecimal fullMarks;
    }
}
