/*
 * Pairs a Long total with a list of QuestResourceRateVo entries.
 */
package com.syrirel.teach.model.vo.quest;

import java.util.List;

import lombok.Data;

@Data
public class ClassicQuestDistributeVo {

    private Long total;

    private List<QuestResourceRateVo> questResourceVoList;

}
