package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表格详情
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsFormApiVo implements Serializable {
    /**
     * 知识点数据场景
     */
    private List<AdsCockpitZyKnRankApiVo> adsCockpitZyKnRankApiVos;

    /**
     * 班级场景
     */
    private List<AdsCockpitZyClassRankApiVo> adsCockpitZyClassRankApiVos;
}
