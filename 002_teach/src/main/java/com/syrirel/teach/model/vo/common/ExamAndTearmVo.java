/*
 * Holds term and exam entries as two separate lists of nested static classes, each pairing a Long
 * id with a display name.
 */
package com.syrirel.teach.model.vo.common;

import java.util.List;

import lombok.Data;

@Data
public class ExamAndTearmVo {
    /**
     * These lists have no initializer, so they stay null until set.
     */
    private List<tearmInfoVo> tearmInfoVoList;
    private List<examInfoVo> examInfoVoList;


    @Data
    public static class tearmInfoVo{
        /**
         *  学期id
         */
        private Long yeartermId;
        /**
         * 学期名称
         */
        private String yeartremName;
    }
    @Data
    public static class examInfoVo{
        /**
         * 考试id
         */
        private Long examId;
        /**
         * 考试名称
         */
        private String examName;
    }
}
