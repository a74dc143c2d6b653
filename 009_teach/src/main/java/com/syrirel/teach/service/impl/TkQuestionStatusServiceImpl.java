/*
 * Reads question status records and question-mark listings. Single lookups and the full list go to
 * the status DAO, while the mark count and mark page come from a business mapper queried with a
 * QuestionMarkDto. getQuestionMarkPage combines the rows, the total count and the dto's paging
 * values into a PagerResult.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.dao.QuestionStatusDaoImpl;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkListVo;
import com.syrirel.teach.repository.mapper.biz.TkQuestionStatusBizMapper;
import com.syrirel.teach.service.TkQuestionStatusService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TkQuestionStatusServiceImpl implements TkQuestionStatusService {
    private static final Logger log = LoggerFactory.getLogger(
            TkQuestionStatusServiceImpl.class);
    @Resource
    private QuestionStatusDaoImpl questionStatusDao;
    @Resource
    private TkQuestionStatusBizMapper questionStatusBizMapper;

    @Override
    public TkQuestionStatus getById(Long id) {
        return questionStatusDao.getById(id);
    }

    @Override
    public TkQuestionStatus getByQuestionId(Long questionId) {
        return questionStatusDao.getByQuestionId(questionId);
    }

    @Override
    public List<TkQuestionStatus> queryList() {
        return questionStatusDao.queryList();
    }

    @Override
    public Integer queryCount(QuestionMarkDto dto) {
        // Uses the same count query as getQuestionMarkPage, so both give the same total for a
        // given dto.
        return questionStatusBizMapper.getQuestionMarkCount(dto);
    }

    @Override
    public PagerResult<QuestionMarkListVo> getQuestionMarkPage(QuestionMarkDto dto) {
        List<QuestionMarkListVo> markVoList = questionStatusBizMapper.getQuestionMarkPage(dto);
        // Both queries take the same dto: the page query supplies the rows, and the count query
        // supplies the total for the filter regardless of how many rows the page query returned.
        Integer totalCount = questionStatusBizMapper.getQuestionMarkCount(dto);
        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        pager.setTotal(totalCount);

        return PagerResult.of(markVoList, pager);
    }
}
