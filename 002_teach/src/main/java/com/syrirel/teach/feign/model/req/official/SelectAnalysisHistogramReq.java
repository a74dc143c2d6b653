/*
 * Histogram request for a grade, official code and term, with a score line type. Despite its
 * singular name, examId holds a list of exams, and subjectType is a Long here.
 */
package com.syrirel.teach.feign.model.req.official;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectAnalysisHistogramReq {
    private List<Long> examId;
    private Long gradeCode;
    private String officialCode;
    private Integer scoreLineType;
    private Long subjectType;
    private TermInfo termApiInfo;
}
