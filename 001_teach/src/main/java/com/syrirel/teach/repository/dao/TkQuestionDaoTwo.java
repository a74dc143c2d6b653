/*
 * Soft-deletes questions in bulk by question number and updates a question's citation count.
 * deleteByIds runs in one transaction and calls three private helpers. Each helper builds a
 * MyBatis example keyed by the same number list and a record whose only set field is a delete flag
 * of 1. Every matching row in the question, status, content, option, user, source,
 * subject-quality, label, chapter, knowledge, year and area tables is flagged rather than removed.
 * The injected mappers are the only shared state, and no helper reads another's result.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.repository.mapper.auto.TkAreaRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuesitonSourceRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionChapterReleteMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionContentRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionKnowledgeRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionLabelRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionOptionMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionStatusMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionSubjetQualityRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionUserRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionYearRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionStatusBizMapper;
import com.syrirel.teach.repository.model.auto.TkAreaRelate;
import com.syrirel.teach.repository.model.auto.TkAreaRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterReleteExample;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionOption;
import com.syrirel.teach.repository.model.auto.TkQuestionOptionExample;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionStatusExample;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelateExample;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Its only state is the injected mappers, and each call builds its own example and record objects,
 * so no data passes between calls.
 */
@Repository
public class TkQuestionDaoTwo {

    private static final Logger log = LoggerFactory.getLogger(TkQuestionDaoTwo.class);
    /**
     * Mappers for the question table and for the tables that delQuestionBase flags: status,
     * content, option and user relations.
     */
    @Resource
    private TkQuestionMapper tkQuestionMapper;
    @Resource
    private TkQuestionStatusMapper tkQuestionStatusMapper;
    /**
     * Used only by citations; the delete path flags status rows through the generated status
     * mapper instead.
     */
    @Resource
    private TkQuestionStatusBizMapper tkQuestionStatusBizMapper;
    @Resource
    private TkQuestionContentRelateMapper tkQuestionContentRelateMapper;
    @Resource
    private TkQuestionOptionMapper tkQuestionOptionMapper;
    @Resource
    private TkQuestionUserRelateMapper tkQuestionUserRelateMapper;


    /**
     * Mappers for the seven property tables that delProperties flags, each filtered by question
     * number.
     */
    @Resource
    private TkQuesitonSourceRelateMapper tkQuesitonSourceRelateMapper;
    @Resource
    private TkQuestionSubjetQualityRelateMapper tkQuestionSubjetQualityRelateMapper;
    @Resource
    private TkQuestionLabelRelateMapper tkQuestionLabelRelateMapper;
    @Resource
    private TkQuestionChapterReleteMapper tkQuestionChapterReleteMapper;
    @Resource
    private TkQuestionKnowledgeRelateMapper tkQuestionKnowledgeRelateMapper;
    @Resource
    private TkQuestionYearRelateMapper tkQuestionYearRelateMapper;
    @Resource
    private TkAreaRelateMapper tkAreaRelateMapper;

    /**
     * 按题号批量逻辑删除题目及其关联数据
     * @param questionNumIds
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public int deleteByIds(List<Long> questionNumIds) {
        // When called through the Spring proxy, rollbackFor = Exception.class makes any exception,
        // checked or unchecked, from any of the updates roll back the flags already set, so the
        // tables are not left partly flagged. The returned count comes only from the question
        // table; counts from the relation tables are dropped. Example: for [101, 102] with one
        // question row each, the result is whatever count the mapper reports for those two rows.
        log.info("start delete mysql question join");
        delQuestionBase(questionNumIds);
        log.info("start delete mysql question property");
        delProperties(questionNumIds);
        log.info("start delete mysql question base");
        // Question rows are flagged last, after all of their related tables, and this step alone
        // supplies the return value.
        return delQuestion(questionNumIds);
    }

    /**
     * Flags rows in the source, subject-quality, label, chapter, knowledge, year and area tables.
     * Each block repeats one pattern: an example with a single IN criterion on question number,
     * and a fresh record whose deleteFlag of 1 is its only non-null field.
     */
    private void delProperties(List<Long> questionNumIds) {
        TkQuesitonSourceRelateExample tkQuesitonSourceRelateExample = new TkQuesitonSourceRelateExample();
        tkQuesitonSourceRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuesitonSourceRelate tkQuesitonSourceRelate = new TkQuesitonSourceRelate();
        // A selective update writes only non-null fields, so deleteFlag is the sole column changed
        // and every other column keeps its value; rows already flagged match again and get the
        // same value.
        tkQuesitonSourceRelate.setDeleteFlag(1);
        tkQuesitonSourceRelateMapper.updateByExampleSelective(tkQuesitonSourceRelate, tkQuesitonSourceRelateExample);

        TkQuestionSubjetQualityRelateExample tkQuestionSubjetQualityRelateExample = new TkQuestionSubjetQualityRelateExample();
        tkQuestionSubjetQualityRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionSubjetQualityRelate tkQuestionSubjetQualityRelate = new TkQuestionSubjetQualityRelate();
        tkQuestionSubjetQualityRelate.setDeleteFlag(1);
        tkQuestionSubjetQualityRelateMapper.updateByExampleSelective(tkQuestionSubjetQualityRelate, tkQuestionSubjetQualityRelateExample);

        TkQuestionLabelRelateExample tkQuestionLabelRelateExample = new TkQuestionLabelRelateExample();
        tkQuestionLabelRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionLabelRelate tkQuestionLabelRelate = new TkQuestionLabelRelate();
        tkQuestionLabelRelate.setDeleteFlag(1);
        tkQuestionLabelRelateMapper.updateByExampleSelective(tkQuestionLabelRelate, tkQuestionLabelRelateExample);

        TkQuestionChapterReleteExample tkQuestionChapterReleteExample = new TkQuestionChapterReleteExample();
        tkQuestionChapterReleteExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionChapterRelete tkQuestionChapterRelete = new TkQuestionChapterRelete();
        tkQuestionChapterRelete.setDeleteFlag(1);
        tkQuestionChapterReleteMapper.updateByExampleSelective(tkQuestionChapterRelete, tkQuestionChapterReleteExample);

        TkQuestionKnowledgeRelateExample tkQuestionKnowledgeRelateExample = new TkQuestionKnowledgeRelateExample();
        tkQuestionKnowledgeRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionKnowledgeRelate tkQuestionKnowledgeRelate = new TkQuestionKnowledgeRelate();
        tkQuestionKnowledgeRelate.setDeleteFlag(1);
        tkQuestionKnowledgeRelateMapper.updateByExampleSelective(tkQuestionKnowledgeRelate, tkQuestionKnowledgeRelateExample);

        TkQuestionYearRelateExample tkQuestionYearRelateExample = new TkQuestionYearRelateExample();
        tkQuestionYearRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionYearRelate tkQuestionYearRelate = new TkQuestionYearRelate();
        tkQuestionYearRelate.setDeleteFlag(1);
        tkQuestionYearRelateMapper.updateByExampleSelective(tkQuestionYearRelate, tkQuestionYearRelateExample);

        TkAreaRelateExample tkAreaRelateExample = new TkAreaRelateExample();
        tkAreaRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkAreaRelate tkAreaRelate = new TkAreaRelate();
        tkAreaRelate.setDeleteFlag(1);
        // Update counts are ignored throughout; a table with no rows for these numbers simply
        // updates nothing and does not stop the later steps.
        tkAreaRelateMapper.updateByExampleSelective(tkAreaRelate, tkAreaRelateExample);
    }

    /**
     * Flags the question's own status, content, option and user-relation rows, using the same
     * example-plus-record pattern as delProperties.
     */
    private void delQuestionBase(List<Long> questionNumIds) {

        TkQuestionStatusExample tkQuestionStatusExample = new TkQuestionStatusExample();
        tkQuestionStatusExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionStatus tkQuestionStatus = new TkQuestionStatus();
        tkQuestionStatus.setDeleteFlag(1);
        tkQuestionStatusMapper.updateByExampleSelective(tkQuestionStatus, tkQuestionStatusExample);

        TkQuestionContentRelateExample tkQuestionContentRelateExample = new TkQuestionContentRelateExample();
        tkQuestionContentRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionContentRelate tkQuestionContentRelate = new TkQuestionContentRelate();
        tkQuestionContentRelate.setDeleteFlag(1);
        tkQuestionContentRelateMapper.updateByExampleSelective(tkQuestionContentRelate, tkQuestionContentRelateExample);

        TkQuestionOptionExample tkQuestionOptionExample = new TkQuestionOptionExample();
        tkQuestionOptionExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionOption tkQuestionOption = new TkQuestionOption();
        tkQuestionOption.setDeleteFlag(1);
        tkQuestionOptionMapper.updateByExampleSelective(tkQuestionOption, tkQuestionOptionExample);

        TkQuestionUserRelateExample tkQuestionUserRelateExample = new TkQuestionUserRelateExample();
        tkQuestionUserRelateExample.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestionUserRelate tkQuestionUserRelate = new TkQuestionUserRelate();
        tkQuestionUserRelate.setDeleteFlag(1);
        tkQuestionUserRelateMapper.updateByExampleSelective(tkQuestionUserRelate, tkQuestionUserRelateExample);
    }


    /**
     * Returns the mapper's update count for the question table, which deleteByIds passes back
     * unchanged to its caller.
     */
    private int delQuestion(List<Long> questionNumIds) {
        TkQuestionExample ex = new TkQuestionExample();
        // Uses the same criterion as the related tables, so the question rows and their related
        // rows are selected by an identical set of numbers.
        ex.createCriteria().andQuestionNumberIn(questionNumIds);
        TkQuestion question = new TkQuestion();
        question.setDeleteFlag(1);
        return tkQuestionMapper.updateByExampleSelective(question, ex);
    }

    /**
     * 更新题目的引用次数
     */
    public void citations(Long questionId,  long citationCount) {
        // This method declares no transaction of its own. Whether the count replaces the stored
        // value or is added to it is decided inside the business mapper's update, not here.
        tkQuestionStatusBizMapper.updateQuestionCitations(questionId,citationCount);
    }
}
