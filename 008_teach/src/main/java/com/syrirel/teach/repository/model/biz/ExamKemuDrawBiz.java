/*
 * Maps one row of the exam_kemu_draw table: who drew a subject of an exam paper, when, and the
 * draw and grading status codes.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@TableName("exam_kemu_draw")
@Data
public class ExamKemuDrawBiz {

    /**
     * 主键id
     */
    private Long id;

    /**
     * 领取状态
     */
    private Long drawStatus;

    /**
     * 领取人编号
     */
    private Long userCode;

    /**
     * 科目编号
     */
    private String subjectCode;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 领取人姓名
     */
    private String userName;

    /**
     * 领取时间
     */
    private Date drawTime;

    /**
     * 批改状态
     */
    private Long taggingState;

    /**
     * 试卷id
     */
    private Long examPaperId;


}
