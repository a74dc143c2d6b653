/*
 * Holds one trend point, which is an exam's id and name together with its score.
 */
package com.syrirel.teach.model.exam.vo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TrendVo {
    private Long examId;
    private String examName;
    private BigDecimal score;
}
