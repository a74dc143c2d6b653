package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-整体资源分布-总
 *
 * @className: QuestResourceDistributeApiVo
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QuestResourceDistributeApiVo implements Serializable {
    // 我的题库 整体分布-各区域试题资源量列表
    private List<QuestResourceRateApiVo> questResourceRateVoList;
    // 我的题库 整体 分布-试题总数
    private Long total;
}
