/*
 * Adds questionNumber to the inherited knowledge fields; equals and hashCode also compare the
 * parent's fields.
 */
package com.syrirel.teach.repository.model.vo.homeworkV2Vo;

import com.syrirel.teach.repository.model.vo.homeworkVo.KnowledgeInfoVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 作业接口 v2：题目所关联的知识点
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KnowledgeV2InfoVo extends KnowledgeInfoVo {
    private Long questionNumber;
}
