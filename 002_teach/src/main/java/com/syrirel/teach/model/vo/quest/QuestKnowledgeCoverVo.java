/*
 * Reports knowledge-point coverage under a subject name, with every figure, including the rate,
 * held as text.
 */
package com.syrirel.teach.model.vo.quest;

import lombok.Data;

/**
 * 知识点覆盖返回
 */
@Data
public class QuestKnowledgeCoverVo {

    private String subjectName;

    //知识点总数
    private String knowledgeTotal;

    private String knowledgeSituation;

    private String knowledgeCover;

    private String coverRate;
}
