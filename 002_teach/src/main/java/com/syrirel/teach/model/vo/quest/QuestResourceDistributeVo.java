/*
 * Holds an overall total alongside a list of QuestResourceRateVo entries.
 */
package com.syrirel.teach.model.vo.quest;

import java.util.List;

import lombok.Data;

/**
 * 题库资源分布
 */
@Data
public class QuestResourceDistributeVo {
    private Long total;
    private List<QuestResourceRateVo> questResourceRateVoList;
}
