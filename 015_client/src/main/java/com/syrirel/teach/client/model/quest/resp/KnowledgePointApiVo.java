/*
 * Serializable value object that groups a list of knowledge entries under one Integer year. Each
 * entry is a pair of title value and title name.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 我的题库-历年高考考点分布
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgePointApiVo implements Serializable {
    private Integer year;
    private List<knowledge> knowledgeList;

    /**
     * Unlike the outer class, this nested entry has no builder, so it is built with its
     * two-argument constructor or with setters.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class knowledge implements Serializable {
        private String titleValue;
        private String titleName;
    }
}
