package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionOption;
import com.syrirel.teach.repository.model.auto.TkQuestionOptionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_option; its statements are in mapper/auto/TkQuestionOptionMapper.xml.
 */
public interface TkQuestionOptionMapper {
    int countByExample(TkQuestionOptionExample example);

    int deleteByExample(TkQuestionOptionExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionOption record);

    int insertSelective(TkQuestionOption record);

    List<TkQuestionOption> selectByExample(TkQuestionOptionExample example);

    TkQuestionOption selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionOption record, @Param("example") TkQuestionOptionExample example);

    int updateByExample(@Param("record") TkQuestionOption record, @Param("example") TkQuestionOptionExample example);

    int updateByPrimaryKeySelective(TkQuestionOption record);

    int updateByPrimaryKey(TkQuestionOption record);

}
