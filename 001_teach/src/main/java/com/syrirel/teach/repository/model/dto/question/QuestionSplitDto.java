/*
 * Holds one split question, with subQues nesting the same type and queOptions holding each
 * option's content, value and correctness.
 */
package com.syrirel.teach.repository.model.dto.question;

import java.util.List;

import lombok.Data;

/**
 * 拆题服务返回的一道题：题干、答案、解析、考点、点评的内容，选项与小题
 */
@Data
public class QuestionSplitDto {
    private Integer number;
    private String questionType;
    private String queFileContent;
    private String ansFileContent;
    private String analyseFileContent;
    private String assessmentFileContent;
    private String commentFileContent;
    /**
     * Each sub-question can have its own subQues, so readers must walk this as a tree.
     */
    private List<QuestionSplitDto> subQues;
    private List<QueOption> queOptions;

    /**
     * 一个选项
     */
    @Data
    public static class QueOption {
        private String optionFileContent;
        private String optionValue;
        /**
         * This is a Boolean, so it may be null as well as true or false.
         */
        private Boolean isCorrect;
    }
}
