/*
 * Carries the question type, term and subject ids that select question templates.
 */
package com.syrirel.teach.repository.model.dto.knowledge;

import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 题型模板的查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionTemplateDto extends AbstractRequest {
    private Long typeId;
    private Long termId;
    private Long subjectId;

    /**
     * Always returns an empty Optional, so any of the three ids may arrive null.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
