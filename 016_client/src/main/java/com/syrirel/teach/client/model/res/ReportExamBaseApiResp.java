/*
 * Flat Lombok data holder for one exam's header values: exam, grade, org and term codes, names, an
 * integer exam mode, and class, school, student and subject counts.
 */
package com.syrirel.teach.client.model.res;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReportExamBaseApiResp {
    private Integer classNum;
    private Long examCode;
    private Integer examMode;
    private String examName;
    private Long gradeCode;
    private Integer orgCode;
    private Integer schoolNum;
    private Integer studentNum;
    private Integer subjectNum;
    private Integer termCode;
    private String termName;
}
