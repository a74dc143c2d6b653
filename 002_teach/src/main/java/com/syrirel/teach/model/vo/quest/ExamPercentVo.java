/*
 * Pairs an Integer year with a BigDecimal percent value.
 */
package com.syrirel.teach.model.vo.quest;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ExamPercentVo {

    private Integer year;

    private BigDecimal percent;

}
