/*
 * Wraps several QuestionAddRequest objects so they can be sent in one call.
 */
package com.syrirel.teach.repository.model.request;

import java.util.List;
import java.util.Optional;

import com.syrirel.teach.commons.model.AbstractRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 批量编辑题目的请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionListAddRequest extends AbstractRequest {
    private List<QuestionAddRequest> addRequestList;

    /**
     * Always returns an empty Optional, so an empty or null list is not rejected here.
     */
    @Override
    public Optional<String> validateParam() {
        return Optional.empty();
    }
}
