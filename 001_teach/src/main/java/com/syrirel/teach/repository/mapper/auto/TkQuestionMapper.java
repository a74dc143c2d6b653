package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question; its statements are in mapper/auto/TkQuestionMapper.xml.
 */
public interface TkQuestionMapper {
    int countByExample(TkQuestionExample example);

    int deleteByExample(TkQuestionExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestion record);

    int insertSelective(TkQuestion record);

    List<TkQuestion> selectByExample(TkQuestionExample example);

    TkQuestion selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestion record, @Param("example") TkQuestionExample example);

    int updateByExample(@Param("record") TkQuestion record, @Param("example") TkQuestionExample example);

    int updateByPrimaryKeySelective(TkQuestion record);

    int updateByPrimaryKey(TkQuestion record);

}
