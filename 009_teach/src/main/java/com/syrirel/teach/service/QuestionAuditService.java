package com.syrirel.teach.service;

import java.util.List;

public interface QuestionAuditService {
    /**
     * knowledgeCodeList is not read.
     */
    public void automaticReview(Long questionNumber,List<Long> knowledgeCodeList);

    /**
     * questionSource is a boxed Integer, so null is possible by type.
     */
    public void finalAudit(Long questionNumber, Long coordinateNumber, Integer questionSource);
}
