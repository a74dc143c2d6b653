package com.syrirel.teach.client.model.work;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 驾驶舱-learn作业-作业落实情况列表信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class HomeworkImpletationApiInfo implements Serializable {
    /**
     * 概览 特征数据
     */
    private SummaryApiInfo summaryApiInfo;

    /**
     * 作业落实情况列表信息
     */
    private List<AdsCockpitZyBjzylsqkApiVo> detailList;
}
