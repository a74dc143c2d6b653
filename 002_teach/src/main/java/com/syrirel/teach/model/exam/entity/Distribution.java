/*
 * Holds one row of a subject's score distribution for an exam, school, grade and year-term: a
 * score band and the student count in it, with each ID paired with its name.
 */
package com.syrirel.teach.model.exam.entity;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class Distribution {

    private Long id;

    /** 考试ID */
    private Long examId;

    /** 考试名称 */
    private String examName;

    /** 学校ID */
    private Long schoolId;

    /** 学校名称 */
    private String schoolName;

    /** 年级ID */
    private Long gradeId;

    /** 年级名称 */
    private String gradeName;

    /** 学段学年ID */
    private Long yeartermId;

    /** 学段学年名称 */
    private String yeartremName;

    /** 科目编号 */
    private Long subjectCode;

    /** 科目名称 */
    private String subjectName;

    /** 分数段 */
    private Long onAScale;

    /** 学生人数指标值 */
    private String numOfPeople;

    /** 考试创建时间 */
    private LocalDateTime createTime;

    /** 数据入库时间 */
    private LocalDateTime insertTime;
}
