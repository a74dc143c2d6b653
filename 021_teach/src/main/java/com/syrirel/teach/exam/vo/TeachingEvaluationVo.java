package com.syrirel.teach.exam.vo;

import com.syrirel.teach.model.exam.vo.ClassScoreVo;

import java.util.List;

import lombok.Data;

/**
 * 检测 - 教学综合评价VO
 */
@Data
public class TeachingEvaluationVo {
    /** 联考平均成绩 */
    private Double leagueAverageScore;
    /** 班级成绩列表 */
    private List<ClassScoreVo> classScoreList;
}
