/*
 * Holds a string time label paired with a BigDecimal question count.
 */
package com.syrirel.teach.model.vo.quest;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CorrectTateVo {

    private String time;

    private BigDecimal questCount;
}
