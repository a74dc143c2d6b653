/*
 * Holds two lists of progress rows for serialization; Lombok generates getters, setters, a builder
 * and both constructors for the outer class and for each nested row type.
 */
package com.syrirel.teach.client.model.quest.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @名称： ShuaTiDevelopApiVo
 * @描述： 答题情况
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ShuaTiDevelopApiVo implements Serializable {

    private List<SubjectProcess> subjectProcessList;

    private List<ClassProcess> classProcessList;

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SubjectProcess implements Serializable {
        private String subjectName;

        private String percent;

        private Integer subjectCode;
    }

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ClassProcess implements Serializable {
        /**
         * An Integer, not a String like subjectName, so callers pass a number here.
         */
        private Integer className;

        private String percent;
    }

}
