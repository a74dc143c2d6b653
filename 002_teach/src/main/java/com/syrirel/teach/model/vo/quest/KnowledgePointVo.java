/*
 * Groups knowledge entries under an Integer year; each nested entry holds a title value and name.
 */
package com.syrirel.teach.model.vo.quest;

import java.util.List;

import lombok.Data;

@Data
public class KnowledgePointVo {

    private Integer year;

    private List<knowledge> knowledgeList;

    @Data
    public static class knowledge{

        private String titleValue;

        private String titleName;
    }
}
