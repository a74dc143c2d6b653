package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 待提升占比最高知识点分析
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyZsdzwfxApiVo implements Serializable {
    /**
     * 学科
     */
    private String subjectName;
    /**
     * 知识点名称
     */
    private String knowledgePointName;
    /**
     * 班级
     */
    private List<AdsCockpitZyZsdzwfxItermApiVo> classList;
}
