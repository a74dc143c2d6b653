/*
 * Pairs a joint-exam average score with per-class score and exam lists; Lombok generates the
 * accessors.
 */
package com.syrirel.teach.model.exam.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class TeachingEvaluationVo {

    private BigDecimal leagueAverageScore;// 联考平均分
    private List<ClassScoreVo> classScoreList;
    private List<ExamVo> list;

}
