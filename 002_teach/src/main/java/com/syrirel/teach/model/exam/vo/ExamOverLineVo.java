package com.syrirel.teach.model.exam.vo;

import lombok.Data;

/**
 * Description：考试情况 - 超对口业学校录取分数线
 **/
@Data
public class ExamOverLineVo {

    /**考试名称**/
    private String examName;

    /**录取分数线**/
    private Integer score;

    /**考试id**/
    private Long examId;
}
