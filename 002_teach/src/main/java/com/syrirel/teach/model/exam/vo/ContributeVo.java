/*
 * Lombok-generated data holder tying one exam's id and name to a score value.
 */
package com.syrirel.teach.model.exam.vo;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 数据贡献
 */
@Data
@NoArgsConstructor
@ToString
public class ContributeVo {
    private Long examId;
    private BigDecimal score;
    private String examName;
}
