/*
 * Holds an on-scale row keyed by exam, school, class and area, with score, persons and full score
 * for a subject or a two-choose-one code.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsGroupOnScaleSubjectInfo {
    private Long examId;
    private Integer examMode;
    private Long schoolCode;
    private String classCode;
    private Integer classType;
    private String areaCode;
    private Integer regionType;
    /**
     * isComprehensiveScore is a Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean isComprehensiveScore;
    private String subjectCode;
    private Integer score;
    private Integer persons;
    private BigDecimal fullScore;
    private String twoChooseOneCode;
    private String twoChooseOneName;
}
