/*
 * Writes one extended-content row that ties a question content id to its content text, using the
 * inherited base mapper.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.model.auto.TkQuestionContentExtend;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * @title: 试题内容扩展表
 */
@Repository
public class QuestionContentExtendDaoImpl extends BaseDao<TkQuestionContentExtend> {

    private static final Logger log = LoggerFactory.getLogger(QuestionContentExtendDaoImpl.class);

    /**
     * 新增保存
     *
     * @param questionContentId 内容id
     * @param content           内容
     */
    public void add(Long questionContentId, String content) {
        // Both inputs are required. If EmptyUtil deems the id or the content empty, the method
        // stops with an internal-data error before any entity is built, so nothing is inserted.
        if (EmptyUtil.isEmpty(questionContentId) || EmptyUtil.isEmpty(content)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        TkQuestionContentExtend tkQuestionContentExtend = new TkQuestionContentExtend();
        tkQuestionContentExtend.setQuestionContentId(questionContentId);
        tkQuestionContentExtend.setContent(content);
        // insertSelective writes only non-null properties, so every column other than the content
        // id and content is left to its database default.
        this.getMyMapper().insertSelective(tkQuestionContentExtend);
        log.info("TkQuestionContentExtend-批量保存成功: questionContentId=={}", questionContentId);
    }

}
