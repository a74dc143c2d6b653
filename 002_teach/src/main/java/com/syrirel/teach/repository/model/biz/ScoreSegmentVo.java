/*
 * score is a String here but an Integer in AdsSingleOnScaleSubjectInfo, so copying between the two
 * needs an explicit conversion; fullScore, persons and the twoChooseOne fields match in type.
 */
package com.syrirel.teach.repository.model.biz;

import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ScoreSegmentVo {
    private BigDecimal fullScore;
    private Integer persons;
    private String score;
    private String twoChooseOneCode;
    private String twoChooseOneName;
    private Integer scoreNum;
}
