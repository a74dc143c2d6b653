package com.syrirel.teach.model.exam.vo;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 学生考试数据贡献返回数据
 */
@Data
@NoArgsConstructor
@ToString
public class ContributeSubjectVo {

    /**
     * 考试数据对比
     */
    private List<ExamComparisonVo> examComparisonVoList;

    /**
     * 前3个数据贡献率科目
     */
    private List<TopSubjectVo> top3;
}
