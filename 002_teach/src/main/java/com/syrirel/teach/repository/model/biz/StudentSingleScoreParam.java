/*
 * Has the fields of StudentGroupScoreParam, but filters by subjectCode instead of
 * groupSubjectCode. studentCode is a Long here, while BxmlDwdDkpm holds it as a String.
 */
package com.syrirel.teach.repository.model.biz;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentSingleScoreParam {
    private Integer classType;
    private Long examId;
    private Integer examMode;
    private Long schoolCode;
    private Integer scoreType;
    private Long studentCode;
    private String subjectCode;
}
