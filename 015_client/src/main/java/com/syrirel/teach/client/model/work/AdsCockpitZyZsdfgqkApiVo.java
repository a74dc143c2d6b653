package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 驾驶舱-learn作业-学生各知识点作业覆盖情况列表
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdsCockpitZyZsdfgqkApiVo implements Serializable {
    /**
     * 学科
     */
    private String subjectName;
    /**
     * 该知识点题型覆盖数量
     */
    private Long coverCount;
    /**
     * 该知识点题型覆盖比例
     */
    private BigDecimal coverProprotion;

    /**
     * 待提升数量
     */
    private Long haveToLearnCount;
}
