/*
 * Per-question analysis request for one student in one exam, school and subject, with every code
 * given as a string.
 */
package com.syrirel.teach.feign.model.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentQuestionAnalysisReq {
    private Long examId;
    private String schoolCode;
    private String studentCode;
    private String subjectCode;
}
