/*
 * Holds a knowledge point with a list of KnowledgeVo children, forming a tree.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import java.util.List;

import lombok.Data;

/**
 * 知识点树
 */
@Data
public class KnowledgeVo {
    private Long id;
    private String name;
    private Long parentCode;
    private List<KnowledgeVo> childKnowledge;
}
