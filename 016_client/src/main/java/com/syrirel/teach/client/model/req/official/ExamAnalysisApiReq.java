/*
 * Request holder for one exam alongside a list of diffExamIds. It is scoped by grade, official
 * code, subject and a nested TermApiInfo term.
 */
package com.syrirel.teach.client.model.req.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExamAnalysisApiReq {
    private List<Long> diffExamIds;
    private Long examId;
    private Long gradeCode;
    private String officialCode;
    private String subjectCode;
    private TermApiInfo termApiInfo;
}
