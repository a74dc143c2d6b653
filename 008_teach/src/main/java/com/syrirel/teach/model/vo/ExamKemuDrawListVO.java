/*
 * Row pairing one subject's code and name with its entry status and the id of its paper-giving
 * task.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class ExamKemuDrawListVO {

    /**
     * 学科编码
     */
    private String subjectCode;

    /**
     * 学科名称
     */
    private String subjectName;

    /**
     * 录入状态 1-待录入，2-已录入
     */
    private Short drawStatus;

    /**
     * 给卷任务id
     */
    private Long drawId;


}
