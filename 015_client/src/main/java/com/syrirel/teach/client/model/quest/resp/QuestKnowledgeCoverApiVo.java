/*
 * Serializable response object holding one subject's knowledge-point figures, with every field,
 * including knowledgeTotal and coverRate, stored as a String; Lombok generates its accessors,
 * builder and constructors.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 历史试题知识点类vo
 *
 * @className: QuestKnowledgeCoverApiVo
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QuestKnowledgeCoverApiVo implements Serializable {

    private String subjectName;
    private String knowledgeTotal;
    private String knowledgeSituation;
    private String knowledgeCover;
    private String coverRate;

}
