package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_question_type; its statements are in mapper/auto/TkBaseQuestionTypeMapper.xml.
 */
public interface TkBaseQuestionTypeMapper {
    int countByExample(TkBaseQuestionTypeExample example);

    int deleteByExample(TkBaseQuestionTypeExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseQuestionType record);

    int insertSelective(TkBaseQuestionType record);

    List<TkBaseQuestionType> selectByExample(TkBaseQuestionTypeExample example);

    TkBaseQuestionType selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseQuestionType record, @Param("example") TkBaseQuestionTypeExample example);

    int updateByExample(@Param("record") TkBaseQuestionType record, @Param("example") TkBaseQuestionTypeExample example);

    int updateByPrimaryKeySelective(TkBaseQuestionType record);

    int updateByPrimaryKey(TkBaseQuestionType record);

}
