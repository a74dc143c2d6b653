package com.syrirel.teach.model.exam.vo;

import lombok.Data;

import java.util.List;

/**
 * Description：教学任务报告-考试情况-考试成绩对比
 **/
@Data
public class ExamComparisonVo {

    /**科目数据**/
    private List<ContributeVo> subjectList;

    /**科目名称**/
    private String subjectName;
}
