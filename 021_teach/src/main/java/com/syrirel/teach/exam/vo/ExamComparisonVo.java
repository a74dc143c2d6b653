package com.syrirel.teach.exam.vo;

import com.syrirel.teach.model.exam.vo.ContributeVo;

import java.util.List;

import lombok.Data;

/**
 * @description 考试横向对比——贡献增科对比
 */
@Data
public class ExamComparisonVo {

    /**
     * 四涨/两水/增科率/选择率
     */
    private List<ContributeVo> contributeSubjectList;

    /**
     * 考试名称
     */
    private String subjectName;

}
