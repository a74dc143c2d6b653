/*
 * Holds one knowledge point whose child is a single next level, so a path is a linked chain.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import lombok.Data;

/**
 * 知识点及其下一级
 */
@Data
public class KnowledgeOneVo {
    private Long id;
    private String name;
    private Long parentCode;
    private KnowledgeOneVo child;
}
