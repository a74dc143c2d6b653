/*
 * Carries who is saving, the question and coordinate, the operation type and source, and one mark
 * entry per question.
 */
package com.syrirel.teach.repository.model.dto.mark;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.List;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 保存标注的请求：每道题的知识点、难度、学科素养
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddQuestionMarkDto extends AbstractRequest {
    private Long questionNumber;
    private Long coordinateNumber;
    private Integer operateType;
    private Integer questionSource;
    private Long userId;
    private String userName;
    private List<QuestionMark> questionMarkList;

    /**
     * Always returns an empty Optional, so an empty or null questionMarkList is not rejected here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }

    /**
     * 一道题的标注
     */
    @Data
    public static class QuestionMark {
        private Long questionNumber;
        /**
         * This is a list, so one question can carry several knowledge points, while difficulty is
         * a single code.
         */
        private List<Long> knowledgeCodes;
        private Long difficultyCode;
        private List<Long> subjectQualityCodes;
    }
}
