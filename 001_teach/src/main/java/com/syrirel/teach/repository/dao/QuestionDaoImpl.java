/*
 * Creates and queries question rows. Both add overloads copy same-named properties from the
 * request with Hutool's BeanUtil, assign a new snowflake question number, set the input mode and
 * creator, insert selectively and return the new number. They differ only in where the input mode
 * comes from. The paged list, count and number-list lookups go through the biz mapper after
 * rejecting empty input with an internal-data error.
 */
package com.syrirel.teach.repository.dao;

import cn.hutool.core.bean.BeanUtil;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.repository.mapper.biz.TkQuestionBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.dto.manage.RecordListDto;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.RecordListRequest;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * @title: 试题
 */
@Repository
public class QuestionDaoImpl extends BaseDao<TkQuestion> {

    private static final Logger log = LoggerFactory.getLogger(QuestionDaoImpl.class);
    @Autowired
    private TkQuestionBizMapper tkQuestionBizMapper;

    /**
     * 记录列表
     *
     * @param recordListRequest 参数
     * @return 结果
     */
    public List<RecordListDto> getListByParam(RecordListRequest recordListRequest) {
        log.info("TkQuestion-根据学段学科查询试题列表（分页）: recordListRequest=={}", recordListRequest);
        // getCountByParam applies the same check, so a list query and its count both fail on an
        // empty request.
        if (EmptyUtil.isEmpty(recordListRequest)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        return tkQuestionBizMapper.getListByParam(recordListRequest);
    }

    /**
     * 新增试题
     *
     * @param request 请求参数
     * @param userId  用户id
     * @return 题号
     */
    public Long add(QuestionAddRequest request, Long userId) {
        // Same-named request properties are copied first, so the setters below override any
        // questionNumber, inputMode or createId taken from the request.
        TkQuestion tkQuestion = BeanUtil.copyProperties(request, TkQuestion.class);
        // The number is generated in memory rather than by the database, so it is known before the
        // insert and is returned directly.
        tkQuestion.setQuestionNumber(SnowFlakeIDGenerator.nextNumber());
        // The mode is read from the request here; the three-argument overload takes it from its
        // parameter instead.
        tkQuestion.setInputMode(request.getInputMode());
        tkQuestion.setCreateId(userId);
        // Selective insert leaves null properties to column defaults.
        this.getMyMapper().insertSelective(tkQuestion);
        log.info("TkQuestion-保存成功: questionNumber=={}", tkQuestion.getQuestionNumber());
        return tkQuestion.getQuestionNumber();
    }

    /**
     * 记录数量
     *
     * @param recordListRequest 参数
     * @return 结果
     */
    public Integer getCountByParam(RecordListRequest recordListRequest) {
        log.info("TkQuestion-根据学段学科查询试题数量: recordListRequest=={}", recordListRequest);
        if (EmptyUtil.isEmpty(recordListRequest)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        return tkQuestionBizMapper.getCountByParam(recordListRequest);
    }

    /**
     * 保存
     *
     * @param request
     * @return
     */
    public Long add(QuestionAddRequest request, Long userId, Integer inputMode) {
        TkQuestion tkQuestion = BeanUtil.copyProperties(request, TkQuestion.class);
        tkQuestion.setQuestionNumber(SnowFlakeIDGenerator.nextNumber());
        // The caller's mode overrides any inputMode copied from the request, so the two can
        // differ.
        tkQuestion.setInputMode(inputMode);
        tkQuestion.setCreateId(userId);
        this.getMyMapper().insertSelective(tkQuestion);
        log.info("TkQuestion-保存成功: questionNumber=={}", tkQuestion.getQuestionNumber());
        return tkQuestion.getQuestionNumber();
    }

    /**
     * 根据题号列表查询试题列表
     *
     * @param questionNumberList
     * @return
     */
    public List<RecordListDto> getListByQuestionNumberList(List<Long> questionNumberList) {
        log.info("TkQuestion-根据题号列表查询试题列表: questionNumberList=={}", questionNumberList);
        // An empty list throws rather than returning nothing, so callers must handle the empty
        // case before calling.
        if (EmptyUtil.isEmpty(questionNumberList)) {
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        return tkQuestionBizMapper.getListByQuestionNumberList(questionNumberList);
    }
}
