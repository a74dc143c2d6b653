package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionContentExtend;
import com.syrirel.teach.repository.model.auto.TkQuestionContentExtendExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_content_extend; its statements are in mapper/auto/TkQuestionContentExtendMapper.xml.
 */
public interface TkQuestionContentExtendMapper {
    int countByExample(TkQuestionContentExtendExample example);

    int deleteByExample(TkQuestionContentExtendExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionContentExtend record);

    int insertSelective(TkQuestionContentExtend record);

    List<TkQuestionContentExtend> selectByExample(TkQuestionContentExtendExample example);

    TkQuestionContentExtend selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionContentExtend record, @Param("example") TkQuestionContentExtendExample example);

    int updateByExample(@Param("record") TkQuestionContentExtend record, @Param("example") TkQuestionContentExtendExample example);

    int updateByPrimaryKeySelective(TkQuestionContentExtend record);

    int updateByPrimaryKey(TkQuestionContentExtend record);

}
