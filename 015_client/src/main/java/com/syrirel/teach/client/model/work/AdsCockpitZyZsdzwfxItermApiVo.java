package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 待提升占比最高班级
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyZsdzwfxItermApiVo implements Serializable {
    /**
     * 班级名称
     */
    private String className;
    /**
     * 班级学生数
     */
    private Integer classNum;
    /**
     * 待提升占比
     */
    private BigDecimal haveToLearnProprotion;
}
