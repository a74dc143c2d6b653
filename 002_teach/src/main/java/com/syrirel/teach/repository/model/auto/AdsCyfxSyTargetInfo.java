/*
 * Summarises one exam with class, school, student and subject counts, plus exam, grade, org and
 * term identifiers; every field is a nullable wrapper.
 */
package com.syrirel.teach.repository.model.auto;

import lombok.Data;

@Data
public class AdsCyfxSyTargetInfo {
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
