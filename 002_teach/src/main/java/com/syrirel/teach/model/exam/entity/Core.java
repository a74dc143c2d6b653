/*
 * Holds one indicator value of an exam for a given school, grade and year-term, under a board and
 * an indicator, with each ID paired with its display name.
 */
package com.syrirel.teach.model.exam.entity;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class Core {

    /**
     * Row identifier of its own, separate from examId, which many rows can share.
     */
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

    /** 版块编号 */
    private Long boardCode;

    /** 版块名称 */
    private String boardName;

    /** 指标编号 */
    private Long indexCode;

    /** 指标名称 */
    private String indexName;

    /** 指标值 */
    private String indexValue;

    /** 考试创建时间 */
    private LocalDateTime createTime;

    /** 数据入库时间 */
    private LocalDateTime insertTime;
}
