/*
 * Holds a student's group-subject result across class, school and region levels: scores, three
 * ranks, three beat rates, and advantage and weakness subject codes.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsDatamartStudentGroupList {
    private String candidateNumber;
    private BigDecimal classBeatRate;
    /**
     * classCode, schoolCode and studentCode are Strings here, unlike the Long codes in the Cyfx
     * row classes, so matching rows across those classes needs a conversion.
     */
    private String classCode;
    private String className;
    private Integer examMode;
    private String groupSubjectCode;
    private String groupSubjectName;
    /**
     * isYxZh and isZyZh are Integer wrappers and may be null.
     */
    private Integer isYxZh;
    private Integer isZyZh;
    private Integer rankClass;
    private Integer rankJoin;
    private Integer rankSchool;
    private BigDecimal regionBeatRate;
    private BigDecimal schoolBeatRate;
    private String schoolCode;
    private String schoolName;
    private BigDecimal standardScore;
    private String studentCode;
    private String studentName;
    private BigDecimal totalScore;
    private String zyAdvantageSubjectCode;
    private String zyWeaknessSubjectCode;
    private Long examCode;
    private Integer scoreType;
}
