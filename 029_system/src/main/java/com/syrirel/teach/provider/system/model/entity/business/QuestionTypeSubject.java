/*
 * Persistent link row that ties a question type to a subject and a stage in table
 * uc_business_question_type_subject. It is mapped for both JPA (Entity, Table) and MyBatis-Plus
 * (TableName).
 */
package com.syrirel.teach.provider.system.model.entity.business;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "uc_business_question_type_subject")
@TableName("uc_business_question_type_subject")
public class QuestionTypeSubject extends BaseEntity implements Serializable {

    private static final long serialVersionUID = -5877294841295648295L;

    /**
     * 学段id
     */
    @Column
    private Long stageId;

    /**
     * 学科id
     */
    @Column
    private Long subjectId;

    /**
     * 题目类型id
     */
    @Column
    private Long questionTypeId;

    /**
     * This constructor leaves stageId null, so rows built with it carry no stage unless one is set
     * afterwards.
     */
    public QuestionTypeSubject(Long subjectId, Long questionTypeId) {
        this.subjectId = subjectId;
        this.questionTypeId = questionTypeId;
    }

    /**
     * JPA needs a no-argument constructor, and Java stops supplying one once another constructor
     * is declared.
     */
    public QuestionTypeSubject() {
    }
}
