package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_year_relate; its statements are in mapper/auto/TkQuestionYearRelateMapper.xml.
 */
public interface TkQuestionYearRelateMapper {
    int countByExample(TkQuestionYearRelateExample example);

    int deleteByExample(TkQuestionYearRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionYearRelate record);

    int insertSelective(TkQuestionYearRelate record);

    List<TkQuestionYearRelate> selectByExample(TkQuestionYearRelateExample example);

    TkQuestionYearRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionYearRelate record, @Param("example") TkQuestionYearRelateExample example);

    int updateByExample(@Param("record") TkQuestionYearRelate record, @Param("example") TkQuestionYearRelateExample example);

    int updateByPrimaryKeySelective(TkQuestionYearRelate record);

    int updateByPrimaryKey(TkQuestionYearRelate record);

}
