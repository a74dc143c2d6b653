/*
 * Holds one row of the exam_paper_structure table, linking a question slot in a paper (number,
 * subject, question type, score, question id) to a structure entry, with audit fields and flags
 * for deletion, tagging, edits and composite questions. Lombok generates the accessors, equals,
 * hashCode and toString, so the class carries data only and has no logic of its own.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus reads rows of this table into these fields, matching camelCase names such as
 * paperId to snake_case columns such as paper_id under its default naming. callSuper is false, so
 * equals and hashCode compare only the fields declared here.
 */
@TableName("exam_paper_structure")
@Data
@EqualsAndHashCode(callSuper = false)
public class  ExamPaperStructureBiz  {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;
    /**
     * 试卷ID
     */
    private Long paperId;
    /**
     * 题型ID
     */
    private Long structureId;
    /**
     * 试题序号
     */
    private Integer questionNo;
    /**
     * 科目编码
     */
    private String subjectCode;
    /**
     * 科目名称
     */
    private String subjectName;
    /**
     * 题型编码
     */
    private String questionTypeCode;
    /**
     * 题型名称
     */
    private String questionTypeName;
    /**
     * 分数
     */
    private BigDecimal score;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 创建用户
     */
    private Long createUser;
    /**
     * 创建用户名
     */
    private String createName;
    /**
     * 修改时间
     */
    private Date gmtModified;
    /**
     * 修改用户
     */
    private Long updateUser;
    /**
     * 修改用户名
     */
    private String updateName;
    /**
     * 是否删除
     */
    private Boolean delFlag;
    /**
     * 下题题目ID
     */
    private Long questionId;

    /**
     * 加工状态
     */
    private Boolean taggingState;

    /**
     * 试题是否修改
     */
    private Boolean questionIsEdit;

    /**
     * 是否复合题
     */
    private  Integer compositeFlag;


}
