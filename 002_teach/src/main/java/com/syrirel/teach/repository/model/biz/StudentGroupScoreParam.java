/*
 * Filter by exam, school, student, scoreType, classType, examMode and groupSubjectCode.
 * studentCode and schoolCode are Longs here, whereas AdsStudentGroupList holds both as Strings.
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
public class StudentGroupScoreParam {
    private Integer classType;
    private Long examId;
    private Integer examMode;
    private String groupSubjectCode;
    private Long schoolCode;
    private Integer scoreType;
    private Long studentCode;
}
