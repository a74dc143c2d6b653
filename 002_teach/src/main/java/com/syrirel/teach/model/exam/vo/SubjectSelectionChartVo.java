/*
 * Groups line-crossing exam entries under one subject combination's code and name; Lombok
 * generates the accessors.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

@Data
public class SubjectSelectionChartVo {
    private    Integer    subjectMixCode;//科目混合编码
    private    String    subjectName; //  选科名
    private List<ExamOverLineVo> subjectList;//  选科数线数据集合

}
