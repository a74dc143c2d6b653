/*
 * MyBatis mapper over TkQuestion that adds record-list queries. getListByParam and getCountByParam
 * take the same RecordListRequest under the name param, so the list and its total stay consistent
 * when both receive it.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.dto.manage.RecordListDto;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.request.RecordListRequest;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题库 数据访问层
 */
@Mapper
public interface TkQuestionBizMapper extends MyMapper<TkQuestion> {

    List<RecordListDto> getListByParam(@Param("param") RecordListRequest request);

    TkQuestion getNextQuestion(QuestionMarkDto questionMarkDto);

    Integer getCountByParam(@Param("param") RecordListRequest request);

    /**
     * Binds the number list under param, the same key the request object uses in the other
     * queries.
     */
    List<RecordListDto> getListByQuestionNumberList(@Param("param") List<Long> questionNumberList);

    void updateByPrimaryKey2(TkQuestion tkQuestion);
}
