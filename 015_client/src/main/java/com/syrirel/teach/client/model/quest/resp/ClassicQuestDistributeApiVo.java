/*
 * Response pairing a total count with a list of per-resource rate entries; Serializable and built
 * through the Lombok builder or either constructor.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-经典题资源分布
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ClassicQuestDistributeApiVo implements Serializable {
    private Long total;
    private List<QuestResourceRateApiVo> questResourceVoList;
}
