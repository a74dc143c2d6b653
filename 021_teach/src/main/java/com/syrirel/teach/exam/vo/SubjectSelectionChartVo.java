package com.syrirel.teach.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 检测-学生选科成绩分析VO
 */
@Data
public class SubjectSelectionChartVo {
    /** 选科组合Code */
    private Integer subjectMixCode;
    /** 选科组合名称 */
    private String subjectMixName;
    /** 选科组合成绩信息 */
    private List<ExamOverLineVo> list;
}
