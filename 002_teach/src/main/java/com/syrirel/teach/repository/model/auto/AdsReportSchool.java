/*
 * Holds a school report row per exam and subject: average, max, middle, mini and mode scores and
 * standard deviation as BigDecimal, plus league and school identity.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsReportSchool {
    private BigDecimal avgScore;
    private Long examId;
    private String examName;
    private Integer examineeCount;
    private String leagueCode;
    private String leagueName;
    private BigDecimal maxScore;
    private BigDecimal middleScore;
    private BigDecimal miniScore;
    private BigDecimal modeScore;
    private String schoolCode;
    private String schoolName;
    private BigDecimal standardDeviation;
    private String subjectCode;
    private String subjectName;
    /**
     * type and wlType are Integer fields that AdsReportHistogram also has, so rows of the two
     * classes can be matched on exam, school and these two values.
     */
    private Integer type;
    private Integer wlType;
}
