/*
 * Stores and loads the answer options of questions, keyed by question number. addBatch converts
 * request objects to option rows, stamps each with the given question number and inserts them in
 * one batch call. Reads return only rows with delete flag 0, and deleteOptionByQuestionNumber
 * removes a question's options through the custom mapper. Each method rejects missing input with a
 * BusinessException before touching the database.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.ConvertUtils;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkQuestionOptionMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionOptionBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionOption;
import com.syrirel.teach.repository.model.auto.TkQuestionOptionExample;
import com.syrirel.teach.repository.model.request.OptionRequest;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

/**
 * 题目选项数据
 *
 */
@Repository
public class QuestionOptionDaoImpl extends BaseDao<TkQuestionOption> {
    private static final Logger log = LoggerFactory.getLogger(QuestionOptionDaoImpl.class);

    @Resource
    private TkQuestionOptionMapper questionOptionMapper;
    @Resource
    private TkQuestionOptionBizMapper questionOptionBizMapper;

    /**
     * 试题相关：批量保存选项
     * @param optionList 选项集合
     * @param questionNumber 试题编号
     */
    public void addBatch(List<OptionRequest> optionList, Long questionNumber) {
        // Both arguments are required, and the check runs before conversion, so a bad call inserts
        // nothing.
        if (EmptyUtil.isEmpty(optionList) || EmptyUtil.isEmpty(questionNumber)){
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }

        List<TkQuestionOption> tkQuestionOptionList = ConvertUtils.convertList(OptionRequest.class, TkQuestionOption.class, optionList, null);
        // Overwrites any question number copied from the requests, so every inserted row belongs
        // to the given question.
        tkQuestionOptionList.stream().forEach(entity -> entity.setQuestionNumber(questionNumber));
        // Nothing is deleted first, so calling this twice for one question stores both sets. To
        // replace a question's options, call deleteOptionByQuestionNumber beforehand.
        questionOptionBizMapper.batchInsertOption(tkQuestionOptionList);

        log.info("TkQuestionOption-批量保存成功: questionNumber=={}", questionNumber);
    }

    /**
     * 根据题号查询试题选项
     * @param questionNumber 试题编号
     * @return 结果
     */
    public List<TkQuestionOption> selectByQuestionNumber(Long questionNumber) {
        log.info("根据题号查询试题选项： questionNumber=={}", questionNumber);
        if(EmptyUtil.isEmpty(questionNumber)){
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        TkQuestionOption param = new TkQuestionOption();
        param.setQuestionNumber(questionNumber);
        param.setDeleteFlag(0);
        // The parameter carries the question number and delete flag 0 as the match conditions.
        return this.getMapper().select(param);
    }

    /**
     * 批量查询试题选项
     * @param questionNumberList 试题number
     * @return 结果
     */
    public List<TkQuestionOption> selectByQuestionNumberList(List<Long> questionNumberList){
        log.info("批量查询试题选项： questionNumber=={}",  questionNumberList);
        if(CollectionUtils.isEmpty(questionNumberList)){
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        TkQuestionOptionExample example = new TkQuestionOptionExample();
        example.createCriteria().andQuestionNumberIn(questionNumberList).andDeleteFlagEqualTo(0);
        // One IN query covers all the numbers. Rows come back flat, so callers group them by
        // questionNumber themselves.
        return questionOptionMapper.selectByExample(example);
    }


    /**
     * 删除选项数据
     * @param questionNumber 试题编号
     */
    public void deleteOptionByQuestionNumber(Long questionNumber) {
        log.info("删除选项数据*****{}", questionNumber);
        // Only null is rejected here, while the other methods check input with EmptyUtil.
        if (questionNumber == null){
            throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        questionOptionBizMapper.deleteByQuestionNumber(questionNumber);
    }
}
