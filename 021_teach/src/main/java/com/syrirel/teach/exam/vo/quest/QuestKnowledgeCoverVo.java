/*
 * Reports, per subject, the total and covered knowledge point counts and their coverage rate, all
 * held as strings.
 */
package com.syrirel.teach.exam.vo.quest;

import lombok.Data;

@Data
public class QuestKnowledgeCoverVo {

    /** 学科 */
    private String subjectName;

    /** 知识点总数 */
    private String knowledgeTota;

    /** 覆盖的知识点数量 */
    private String knowledgeCover;

    /** 覆盖率 */
    private String coverRate;

}
