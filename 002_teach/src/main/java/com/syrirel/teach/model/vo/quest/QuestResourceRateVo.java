/*
 * Holds one resource name with its count and percent, where the percent is stored as a String.
 */
package com.syrirel.teach.model.vo.quest;


import lombok.Data;

@Data
public class QuestResourceRateVo {
    private String name;
    private Long num;
    private String percent;
}
