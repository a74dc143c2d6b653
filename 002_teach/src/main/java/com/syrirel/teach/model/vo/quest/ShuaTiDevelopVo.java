/*
 * Holds two lists of percentage shares, one per subject and one per class, each percent kept as a
 * string, with Lombok generating accessors.
 */
package com.syrirel.teach.model.vo.quest;

import java.util.List;

import lombok.Data;

@Data
public class ShuaTiDevelopVo {

    private List<subjectProcess> subjectProcessList;

    private List<classProcess> classProcessList;

    @Data
    public static class subjectProcess {
        // 学科名
        private String subjectName;

        // 占比
        private String percent;

        // 科目code
        private Integer subjectCode;
    }


    /**
     * The class name is typed as Integer, so it carries a number, not text.
     */
    @Data
    public static class classProcess {
        // 班级名
        private Integer className;

        // 占比
        private String percent;
    }


}
