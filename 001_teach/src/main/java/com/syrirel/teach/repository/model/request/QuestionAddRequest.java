/*
 * Carries one question to enter or edit: its codes and flags, content parts, options, chapter and
 * label codes, and years. childrenList holds the same type for sub-questions, so a composite
 * question is sent as a tree.
 */
package com.syrirel.teach.repository.model.request;

import java.util.List;
import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 录入/编辑题目的请求：题目本身、内容、选项、章节、标签、年份与子题
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionAddRequest extends AbstractRequest {
    private Long questionNumber;
    private Long parentQuestionNumber;
    private Long termCode;
    private Long subjectCode;
    private Long questionTypeCode;
    private Long questionTemplateCode;
    private Integer compositeFlag;
    private Integer compositeNo;
    private Integer ascription;
    private Integer inputMode;
    private Long difficultyCode;
    private Integer questionClassification;
    private Integer questionSource;
    private List<QuestionContentRequest> contentList;
    private List<OptionRequest> optionList;
    private List<Long> chapterCodeList;
    private List<Long> labelCodeList;
    private List<String> yearList;
    /**
     * Each child may nest further children of its own.
     */
    private List<QuestionAddRequest> childrenList;

    /**
     * Always returns an empty Optional, and children are not checked either.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
