/*
 * Serializable wrapper that holds a single list of AdsCockpitZyZsdzwfxApiVo entries, so the whole
 * list travels as one object.
 */
package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 知识点掌握分析
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyZsdzwfxBaseApiVo implements Serializable {
    private List<AdsCockpitZyZsdzwfxApiVo> list;
}
