/*
 * Holds one exam year's participation rate, with Lombok supplying accessors, equals and toString.
 */
package com.syrirel.teach.exam.vo.quest;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ExamPercentVo {

    /** 考试年*/
    private String year;
    /** 参考率*/
    private BigDecimal percent;
}
