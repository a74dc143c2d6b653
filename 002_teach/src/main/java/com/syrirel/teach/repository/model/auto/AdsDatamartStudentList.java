/*
 * Holds one student's per-subject result for an exam, with the exam start time, three ranks, three
 * beat rates, total and standard scores, and scoreType.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AdsDatamartStudentList {
    private BigDecimal classBeatRate;
    private String examName;
    private Date examStartTime;
    private Integer rankClass;
    private Integer rankJoin;
    private Integer rankSchool;
    private BigDecimal regionBeatRate;
    private BigDecimal schoolBeatRate;
    private BigDecimal standardScore;
    private String subjectCode;
    private String subjectName;
    private BigDecimal totalScore;
    private Long examCode;
    private String studentCode;
    private Integer scoreType;
}
