/*
 * Saves and reads the links between questions and chapters. Batch saves go through the biz mapper
 * and reject an empty list with INTERNAL_DATA_EXCEPTION. Reads build a generated Example and run
 * it through the selectByExample inherited from BaseDao, keeping only undeleted rows for one
 * question number.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.biz.TkQuestionChapterReleteBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterReleteExample;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionChapterReleteDaoImpl extends BaseDao<TkQuestionChapterRelete> {

    private static final Logger log = LoggerFactory.getLogger(QuestionChapterReleteDaoImpl.class);

    @Resource
    private TkQuestionChapterReleteBizMapper chapterReleteBizMapper;

    /**
     * 批量保存题目与具体章的关联关系
     *
     * @param tkQuestionChapterReleteList 关联关系列表
     */
    public void addBatch(List<TkQuestionChapterRelete> tkQuestionChapterReleteList, Long questionNumber) {
        // A null or empty list is rejected with INTERNAL_DATA_EXCEPTION before the insert, so
        // batchInsertChapter always gets at least one row.
        if (EmptyUtil.isEmpty(tkQuestionChapterReleteList)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        chapterReleteBizMapper.batchInsertChapter(tkQuestionChapterReleteList);
        // questionNumber is used only in this log line; the rows keep whatever question number the
        // caller set on them.
        log.info("TkQuestionContentRelate-批量保存成功: questionNumber=={}", questionNumber);
    }

    /**
     * 获取所有题目章节关联关系
     * @param questionNumber 题目编码
     * @return TkQuestionChapterRelete
     */
    public List<TkQuestionChapterRelete> selectByExample(Long questionNumber) {
        TkQuestionChapterReleteExample example = new TkQuestionChapterReleteExample();
        // Keeps only the rows for this question number that have delete flag 0.
        example.createCriteria().andQuestionNumberEqualTo(questionNumber).andDeleteFlagEqualTo(0);
        // This call resolves to the inherited selectByExample that takes an Example object, not to
        // this Long overload, so it does not recurse.
        return this.selectByExample(example);
    }
}
