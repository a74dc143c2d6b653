package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkListVo;

import java.util.List;

/**
 * 题目状态服务
 **/
public interface TkQuestionStatusService {
    /**
     * getById
     * @param id
     * @return TkQuestionStatus
     */
    TkQuestionStatus getById(Long id);

    /**
     * getByQuestionId
     * @param questionId
     * @return TkQuestionStatus
     */
    TkQuestionStatus getByQuestionId(Long questionId);

    /**
     * 查询所有题目状态
     * @return List<TkQuestionStatus>
     */
    List<TkQuestionStatus> queryList();

    /**
     * queryCount
     * @param dto
     * @return Integer
     */
    Integer queryCount(QuestionMarkDto dto);

    /**
     * getQuestionMarkPage
     * @param dto
     * @return PagerResult<QuestionMarkListVo>
     */
    PagerResult<QuestionMarkListVo> getQuestionMarkPage(QuestionMarkDto dto);
}
