/*
 * Serializable value object pairing a String time label with a BigDecimal value. Lombok supplies
 * the accessors, a builder, and both an empty and a full constructor.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-正确率变化
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CorrectTateApiVo implements Serializable {
    private String time;
    private BigDecimal questCount;
}
