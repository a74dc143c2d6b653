/*
 * Request holder for one exam plus comparisonExamList, a list of other exam ids, for one student
 * and one class, with grade, paper, school and subject filters. Note that studentCode is a Long
 * here.
 */
package com.syrirel.teach.client.model.req;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentScoreTrendApiReq {
    private Long clazzCode;
    private List<Long> comparisonExamList;
    private Long examId;
    private Integer examMode;
    private Long gradeCode;
    private Integer paperType;
    private Long schoolCode;
    private Long studentCode;
    private List<String> subjectCodes;
    private String twoChooseOneCode;
}
