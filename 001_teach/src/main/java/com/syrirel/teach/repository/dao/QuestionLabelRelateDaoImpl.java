/*
 * Saves question-to-label relation rows in one batch through the inherited BaseDao batchSave,
 * rejecting an empty list before any save and logging the question number afterward.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelate;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionLabelRelateDaoImpl extends BaseDao<TkQuestionLabelRelate> {


    private static final Logger log = LoggerFactory.getLogger(QuestionLabelRelateDaoImpl.class);

    public void addBatch(List<TkQuestionLabelRelate> labelRelateList, Long questionNumber) {
        // A null or empty list raises INTERNAL_DATA_EXCEPTION, so callers must pass at least one
        // relation; questionNumber only goes into the log line and is not set on the rows here.
        if (EmptyUtil.isEmpty(labelRelateList)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        batchSave(labelRelateList);
        log.info("TkQuestionLabelRelate-批量保存成功: questionNumber=={}", questionNumber);
    }
}
