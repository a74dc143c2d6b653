/*
 * Wraps a single list of AdsCockpitZyZsdzwfxVo items.
 */
package com.syrirel.teach.model.vo.work;

import java.util.List;

import lombok.Data;

/**
 * 知识点掌握分析
 */
@Data
public class AdsCockpitZyZsdzwfxBaseVo {
    private List<AdsCockpitZyZsdzwfxVo> list;
}
