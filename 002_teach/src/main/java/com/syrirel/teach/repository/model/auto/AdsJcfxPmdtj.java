/*
 * Holds per-class statistics for one exam and subject, with ten league and ten school buckets from
 * Q10 to Q100. Each bucket keeps a Long count and a BigDecimal proportion. Alongside are ckrs,
 * class identifiers, statisticsRule, classType and examMode.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsJcfxPmdtj {
    private Integer ckrs;
    private String classId;
    private String className;
    /**
     * League counts and proportions share suffixes one to one; a bucket exists only when both its
     * Count and Proportion fields are present.
     */
    private Long leagueQ10Count;
    private Long leagueQ20Count;
    private Long leagueQ30Count;
    private Long leagueQ40Count;
    private Long leagueQ50Count;
    private Long leagueQ60Count;
    private Long leagueQ70Count;
    private Long leagueQ80Count;
    private Long leagueQ90Count;
    private Long leagueQ100Count;
    private BigDecimal leagueQ10Proportion;
    private BigDecimal leagueQ20Proportion;
    private BigDecimal leagueQ30Proportion;
    private BigDecimal leagueQ40Proportion;
    private BigDecimal leagueQ50Proportion;
    private BigDecimal leagueQ60Proportion;
    private BigDecimal leagueQ70Proportion;
    private BigDecimal leagueQ80Proportion;
    private BigDecimal leagueQ90Proportion;
    private BigDecimal leagueQ100Proportion;
    /**
     * The school buckets mirror the league ones suffix for suffix, so per-level code can switch
     * blocks by changing only the prefix.
     */
    private Long schoolQ10Count;
    private Long schoolQ20Count;
    private Long schoolQ30Count;
    private Long schoolQ40Count;
    private Long schoolQ50Count;
    private Long schoolQ60Count;
    private Long schoolQ70Count;
    private Long schoolQ80Count;
    private Long schoolQ90Count;
    private Long schoolQ100Count;
    private BigDecimal schoolQ10Proportion;
    private BigDecimal schoolQ20Proportion;
    private BigDecimal schoolQ30Proportion;
    private BigDecimal schoolQ40Proportion;
    private BigDecimal schoolQ50Proportion;
    private BigDecimal schoolQ60Proportion;
    private BigDecimal schoolQ70Proportion;
    private BigDecimal schoolQ80Proportion;
    private BigDecimal schoolQ90Proportion;
    private BigDecimal schoolQ100Proportion;
    private String subjectCode;
    private String subjectName;
    private Long examId;
    private String schoolCode;
    private Integer statisticsRule;
    private Integer classType;
    /**
     * classCode and classId are separate String fields, and nothing here keeps them in step.
     */
    private String classCode;
    private Integer examMode;
}
