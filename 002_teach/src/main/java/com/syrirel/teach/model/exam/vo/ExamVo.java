package com.syrirel.teach.model.exam.vo;

import lombok.Data;

/**
 * Description：教学任务报告 - 考试列表
 **/
@Data
public class ExamVo {

    /**考试id**/
    private Long examId;

    /**考试名称**/
    private String examName;
}
