/*
 * Groups knowledge points under one numeric year, each point kept as a value and name string pair.
 */
package com.syrirel.teach.exam.vo.quest;

import java.util.List;

import lombok.Data;

@Data
public class KnowledgePointVo {

    /**
     * An Integer here, unlike the String year used in ExamPercentVo.
     */
    private Integer year;

    private List<knowledge> knowledgeList;

    @Data
    public static class knowledge {

        private String titleValue;

        private String titleName;
    }
}
