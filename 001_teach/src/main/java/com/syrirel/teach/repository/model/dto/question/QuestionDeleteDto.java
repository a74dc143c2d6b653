/*
 * Carries the question numbers to delete.
 */
package com.syrirel.teach.repository.model.dto.question;

import java.util.List;
import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除题目的请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionDeleteDto extends AbstractRequest {
    private List<Long> questionNumIds;

    /**
     * Always returns an empty Optional, so a null or empty questionNumIds list is not rejected
     * here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
