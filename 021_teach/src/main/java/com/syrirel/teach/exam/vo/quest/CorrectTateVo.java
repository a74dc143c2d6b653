/*
 * Pairs a time label with a question count held as a BigDecimal.
 */
package com.syrirel.teach.exam.vo.quest;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CorrectTateVo {

    private String time;

    private BigDecimal questCount;
}
