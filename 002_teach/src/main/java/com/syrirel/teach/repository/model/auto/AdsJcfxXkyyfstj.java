/*
 * Holds one student's scores for an exam and class: raw scores and assigned points per subject,
 * two choice groups with their names, and several totals, all as BigDecimal apart from the
 * identifiers.
 */
package com.syrirel.teach.repository.model.auto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AdsJcfxXkyyfstj {
    private String className;
    /**
     * dl, hx, sw and zz each have both an AssignPoints and a Score field, while lsScore, wlScore,
     * sxScore, ywScore and yyScore have no AssignPoints partner.
     */
    private BigDecimal dlAssignPoints;
    private BigDecimal dlScore;
    private String examRegistrationNo;
    private BigDecimal firstChoiceGroup;
    private String firstChoiceName;
    private BigDecimal hxAssignPoints;
    private BigDecimal hxScore;
    private BigDecimal jkAssignPoints;
    /**
     * jkTotalPoints and skTotalPoints are stored values; nothing in this class derives them from
     * the per-subject fields.
     */
    private BigDecimal jkTotalPoints;
    private BigDecimal ldz;
    private BigDecimal lhd;
    private BigDecimal lhs;
    private BigDecimal lsScore;
    private BigDecimal lsd;
    private BigDecimal lsz;
    private BigDecimal lhz;
    /**
     * firstChoiceGroup and secondChoiceGroup are BigDecimal while their names are Strings, so a
     * group and its name are set separately.
     */
    private BigDecimal secondChoiceGroup;
    private String secondChoiceName;
    private BigDecimal skTotalPoints;
    private String studentCode;
    private String studentName;
    private BigDecimal swAssignPoints;
    private BigDecimal swScore;
    private BigDecimal sxScore;
    private BigDecimal wdz;
    private BigDecimal whd;
    private BigDecimal whs;
    private BigDecimal whz;
    private BigDecimal wlScore;
    private BigDecimal wsd;
    private BigDecimal wsz;
    private BigDecimal ywScore;
    private BigDecimal yyScore;
    private BigDecimal zzAssignPoints;
    private BigDecimal zzScore;
    private Long examId;
    private String schoolCode;
    private String classCode;
}
