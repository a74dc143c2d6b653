/*
 * Maps one row of the exam_paper_structure_recommend table for MyBatis-Plus, linking an original
 * question slot of a paper to a recommended one, with subject, question type, tagging and audit
 * fields alongside.
 */
package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and chain =
 * true makes each setter return this, so new
 * ExamPaperStructureRecommendBiz().setPaperId(1L).setQuestionNo(3) builds an instance in one
 * expression.
 */
@Data
@Accessors(chain = true)
@TableName("exam_paper_structure_recommend")
public class ExamPaperStructureRecommendBiz implements Serializable {

    /**
     * Fixed serialization version; a stream written under a different value fails to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 试卷id
     */
    private Long paperId;

    /**
     * 原卷题目id
     */
    private Long originalStructureId;

    /**
     * 推荐卷题目id
     */
    private Long recommendStructureId;

    /**
     * 试卷结构面板中显示的序号
     */
    private Integer questionNo;

    /**
     * 学科编码
     */
    private String subjectCode;

    /**
     * 学科名称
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
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 创建人
     */
    private Long createUser;

    /**
     * 创建人姓名
     */
    private String createName;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 修改人
     */
    private Long updateUser;

    /**
     * 修改人姓名
     */
    private String updateName;

    /**
     * 逻辑删除（1：删除  0：未删除）
     */
    private Boolean delFlag;

    /**
     * 题目id
     */
    private Long questionId;

    /**
     * 标注状态（0=未标注 1=已标注）
     */
    private Boolean taggingState;

    /**
     * 题目是否有修改，true代表有修改，false代表没有修改
     */
    private Boolean questionIsEdit;

    /**
     * 是否为组合节点
     */
    private Integer compositeFlag;
}
