package com.syrirel.teach.service;

import java.util.List;

public interface QuestionAuditService {
    /**
     * The uniqueSign values are checked within the given packageId.
     */
    public void automaticReview(Long packageId,List<Long> uniqueSign);

    /**
     * state is a boxed Integer, so null is possible by type.
     */
    public void finalAudit(Long packageId, Long questionId, Integer state);
}
