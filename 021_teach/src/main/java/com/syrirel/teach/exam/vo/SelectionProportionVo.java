package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * Nothing here rounds; the two-decimal rule falls to whoever sets the rates.
 */
@Data
public class SelectionProportionVo {

    /**
     * 考试id
     */
    private Long examId;

    /**
     * 考试名称
     */
    private String examName;

    /**
     * 填报率 保留两位小数
     */
    private Double fillRate;

    /**
     * 物理选择 保留两位小数
     */
    private Double physicsPeople;

    /**
     * 历史选择 保留两位小数
     */
    private Double historyPeople;

}
