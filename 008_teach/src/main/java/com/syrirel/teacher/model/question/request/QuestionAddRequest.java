package com.syrirel.teacher.model.question.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.List;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 修改题库试题（011 /feign/question/update 的请求体，也是 PUT /v2/luru/question/update 的请求体）
 */
@Data
@EqualsAndHashCode(callSuper = false)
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

    private Integer questionClassification;

    private Integer questionSource;

    private List<Long> chapterCodeList;

    private List<Long> labelCodeList;

    private List<String> yearList;

    private List<QuestionAddRequest> childrenList;

    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
