/*
 * Serializable value object holding one Integer year and its BigDecimal percentage. Lombok
 * generates the accessors, equals, a builder and both constructors.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-历年高考难度
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ExamPercentApiVo implements Serializable {
    private Integer year;
    private BigDecimal percent;
}
