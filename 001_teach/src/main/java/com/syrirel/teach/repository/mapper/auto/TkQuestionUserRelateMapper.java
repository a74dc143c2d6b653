package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionUserRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_user_relate; its statements are in mapper/auto/TkQuestionUserRelateMapper.xml.
 */
public interface TkQuestionUserRelateMapper {
    int countByExample(TkQuestionUserRelateExample example);

    int deleteByExample(TkQuestionUserRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionUserRelate record);

    int insertSelective(TkQuestionUserRelate record);

    List<TkQuestionUserRelate> selectByExample(TkQuestionUserRelateExample example);

    TkQuestionUserRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionUserRelate record, @Param("example") TkQuestionUserRelateExample example);

    int updateByExample(@Param("record") TkQuestionUserRelate record, @Param("example") TkQuestionUserRelateExample example);

    int updateByPrimaryKeySelective(TkQuestionUserRelate record);

    int updateByPrimaryKey(TkQuestionUserRelate record);

}
