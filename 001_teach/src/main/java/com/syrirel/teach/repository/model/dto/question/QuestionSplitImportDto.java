/*
 * Carries split questions for import, with term, subject, source, classification and year list
 * held once on the request rather than on each question.
 */
package com.syrirel.teach.repository.model.dto.question;

import java.util.List;
import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 拆分后的题目导入请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionSplitImportDto extends AbstractRequest {
    private Long termId;
    private Long subjectId;
    private Integer questionSource;
    private Integer questionClassification;
    private List<String> yearList;
    private List<QuestionSplitDto> questionSplitDtoList;

    /**
     * Always returns an empty Optional, so an empty questionSplitDtoList is not rejected here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
