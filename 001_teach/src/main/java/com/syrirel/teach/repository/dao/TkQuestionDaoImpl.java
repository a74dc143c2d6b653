/*
 * Question repository that inherits generic persistence for TkQuestion from BaseDao and adds one
 * filtered list query. That query passes the request straight to the business mapper and returns
 * its rows as RecordListDto.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.repository.mapper.biz.TkQuestionBizMapper;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.dto.manage.RecordListDto;
import com.syrirel.teach.repository.model.request.RecordListRequest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 题目信息表
 * </p>
 *
 */
@Repository
public class TkQuestionDaoImpl extends BaseDao<TkQuestion> {

    @Autowired
    private TkQuestionBizMapper tkQuestionBizMapper;

    /**
     * 按条件查询记录列表
     *
     * @param recordListRequest
     * @return
     */
    public List<RecordListDto> getListByParam(RecordListRequest recordListRequest) {
        // No filtering, paging or null checks happen here, so every matching rule lives in the
        // mapper's query and any change to the result must be made there.
        return tkQuestionBizMapper.getListByParam(recordListRequest);
    }


}
