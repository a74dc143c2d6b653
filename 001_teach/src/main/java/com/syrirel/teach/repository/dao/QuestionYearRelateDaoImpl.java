/*
 * Batch-saves the year relations of one question through a biz mapper and refuses an empty list.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.biz.TkQuestionYearRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionYearRelateDaoImpl extends BaseDao<TkQuestionYearRelate> {
    private static final Logger log = LoggerFactory.getLogger(QuestionYearRelateDaoImpl.class);

    @Resource
    private TkQuestionYearRelateBizMapper yearRelateBizMapper;

    /**
     * 批量保存题目年份关联集合
     */
    public void addBatch(List<TkQuestionYearRelate> list, Long questionNumber) {
        // An empty list is an error here rather than a no-op: a BusinessException with
        // INTERNAL_DATA_EXCEPTION is thrown before the mapper is reached.
        if (EmptyUtil.isEmpty(list))
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);

        yearRelateBizMapper.batchInsertYearRelate(list);

        // questionNumber is used only in this log line; the rows saved are whatever the list
        // carries.
        log.info("TkQuestionYearRelate-批量保存成功: questionNumber=={}", questionNumber);
    }
}
