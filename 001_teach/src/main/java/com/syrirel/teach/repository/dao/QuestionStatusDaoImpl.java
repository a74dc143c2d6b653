/*
 * Reads and maintains per-question status rows in the relational store, keyed by question number.
 * Lookups keep rows with delete flag 0 and come in single, latest, batch and all-rows forms, plus
 * a paged read through the custom mapper. saveQuestionStatusInfo upserts one row per listed number
 * from a single shared DTO, reading the existing row first. updateByQuestionNumber applies a
 * partial update to all rows carrying a number.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkQuestionStatusMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionStatusBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionStatusExample;
import com.syrirel.teach.repository.model.dto.question.QuestionStatusDto;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.entity.Example;

/**
 * <p>
 * 试题状态 数据操作类
 */
@Repository
public class QuestionStatusDaoImpl extends BaseDao<TkQuestionStatus> {
    private static final Logger log = LoggerFactory.getLogger(QuestionStatusDaoImpl.class);

    @Autowired
    private TkQuestionStatusMapper questionStatusMapper;

    @Autowired
    private TkQuestionStatusBizMapper questionStatusBizMapper;

    /**
     * 试题状态 根据id查询
     *
     * @param id 主键
     * @return 试题状态
     */
    public TkQuestionStatus getById(Long id) {
        return this.questionStatusMapper.selectByPrimaryKey(id);
    }

    /**
     * 试题状态 根据试题编号查询
     *
     * @param questionId 试题编号
     * @return 最新一条试题状态，没有则为null
     */
    public TkQuestionStatus getByQuestionId(Long questionId) {
        TkQuestionStatusExample example = new TkQuestionStatusExample();
        TkQuestionStatusExample.Criteria c = example.createCriteria();
        c.andQuestionNumberEqualTo(questionId);
        c.andDeleteFlagEqualTo(0);
        // Descending id with limit 1 returns the row with the largest id; for example, live rows
        // with ids 3 and 9 yield 9. Distinct changes nothing for a single row.
        example.setLimit(1);
        example.setDistinct(true);
        example.setOrderByClause(" id desc ");
        List<TkQuestionStatus> list = this.questionStatusMapper.selectByExample(example);
        return CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
    }


    /**
     * 试题状态 获取列表 根据试题编号 批量
     *
     * @param questionNumbers 试题编号列表
     * @return 试题状态列表
     */
    public List<TkQuestionStatus> getListByQuestionNumbers(List<Long> questionNumbers) {
        // An empty or null list throws, so batch callers must check before calling.
        if (org.springframework.util.CollectionUtils.isEmpty(questionNumbers)) {
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        TkQuestionStatusExample example = new TkQuestionStatusExample();
        example.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(0);
        return this.questionStatusMapper.selectByExample(example);
    }


    /**
     * 获取一条试题状态数据
     * @param questionNum 试题编号
     * @return 试题状态，没有则为null
     */
    public TkQuestionStatus getOneQuestionStatus(Long questionNum) {
        TkQuestionStatusExample example = new TkQuestionStatusExample();
        example.createCriteria().andQuestionNumberEqualTo(questionNum).andDeleteFlagEqualTo(0);
        // No ordering is set, so when several live rows share a number, the one returned depends
        // on database order, unlike getByQuestionId.
        return this.questionStatusMapper.selectByExample(example).stream().findFirst().orElse(null);
    }


    /**
     * 维护试题的状态
     *
     * @param dto 入参
     * @return 结果
     */
    public int saveQuestionStatusInfo(QuestionStatusDto dto) {
        AtomicInteger result = new AtomicInteger();
        List<Long> questionNumList = dto.getQuestionNumList();
        // A null number list throws NullPointerException here, and an empty list returns 0 without
        // touching the database.
        for (Long questionNum : questionNumList) {
            int count = 0;
            // The shared DTO is changed in place on each pass, so after the call its
            // questionNumber holds the last listed number.
            dto.setQuestionNumber(questionNum);
            TkQuestionStatus questionStatus = getOneQuestionStatus(questionNum);
            if (null == questionStatus) {
                // No live row exists yet, so the converted DTO is inserted through the inherited
                // create.
                TkQuestionStatus insertData = convertOne(QuestionStatusDto.class, TkQuestionStatus.class, dto, null);
                count = create(insertData);
            } else {
                TkQuestionStatus tkQuestionStatus = convertOne(QuestionStatusDto.class, TkQuestionStatus.class, dto, null);
                // The existing row's id is copied in, so the selective update targets that row and
                // keeps stored values wherever the DTO field is null.
                tkQuestionStatus.setId(questionStatus.getId());
                count = this.questionStatusMapper.updateByPrimaryKeySelective(tkQuestionStatus);
            }
            // Sums the affected-row counts; three numbers each writing one row return 3.
            result.addAndGet(count);
        }
        return result.get();
    }


    /**
     * 获取数据列表
     *
     * @return 未删除的试题状态列表
     */
    public List<TkQuestionStatus> queryList() {
        TkQuestionStatusExample example = new TkQuestionStatusExample();
        TkQuestionStatusExample.Criteria criteria = example.createCriteria();
        criteria.andDeleteFlagEqualTo(0);
        return this.questionStatusMapper.selectByExample(example);
    }


    public List<TkQuestionStatus> getByPage(Integer current, Integer pageSize) {
        // current and pageSize pass through unchanged; their meaning is set by the custom mapper's
        // query.
        return questionStatusBizMapper.getByPage(current, pageSize);
    }


    /**
     * 试题相关：根据试题编号更新试题状态
     * @param tkQuestionStatus 根据编号更新试题状态
     * @param questionNumber 试题编号
     */
    public void updateByQuestionNumber(TkQuestionStatus tkQuestionStatus, Long questionNumber) {
        log.info("updateByQuestionNumber:questionNumber=={}", questionNumber);
        if (EmptyUtil.isEmpty(tkQuestionStatus) || EmptyUtil.isEmpty(questionNumber)){
            throw new BusinessException(QuestionErrorCode.INTERNAL_DATA_EXCEPTION);
        }
        // Matches on the entity property questionNumber with no delete-flag condition, so rows
        // marked deleted are updated too. Only non-null fields of tkQuestionStatus are written.
        Example example =new Example(TkQuestionStatus.class);
        example.createCriteria().andEqualTo("questionNumber",questionNumber);
        this.getMyMapper().updateByExampleSelective(tkQuestionStatus,example);
    }
}
