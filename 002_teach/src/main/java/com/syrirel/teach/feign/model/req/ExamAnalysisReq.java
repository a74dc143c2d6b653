/*
 * Carries an exam id, a list of diffExamIds, grade, official and subject codes, and term info for
 * an exam analysis call.
 */
package com.syrirel.teach.feign.model.req;

import com.syrirel.teach.client.model.req.official.TermApiInfo;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExamAnalysisReq {
    private List<Long> diffExamIds;
    private Long examId;
    private Long gradeCode;
    private String officialCode;
    private String subjectCode;
    private TermApiInfo termApiInfo;
}
