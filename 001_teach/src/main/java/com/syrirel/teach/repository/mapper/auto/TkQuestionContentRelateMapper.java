package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_content_relate; its statements are in mapper/auto/TkQuestionContentRelateMapper.xml.
 */
public interface TkQuestionContentRelateMapper {
    int countByExample(TkQuestionContentRelateExample example);

    int deleteByExample(TkQuestionContentRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionContentRelate record);

    int insertSelective(TkQuestionContentRelate record);

    List<TkQuestionContentRelate> selectByExample(TkQuestionContentRelateExample example);

    TkQuestionContentRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionContentRelate record, @Param("example") TkQuestionContentRelateExample example);

    int updateByExample(@Param("record") TkQuestionContentRelate record, @Param("example") TkQuestionContentRelateExample example);

    int updateByPrimaryKeySelective(TkQuestionContentRelate record);

    int updateByPrimaryKey(TkQuestionContentRelate record);

    List<TkQuestionContentRelate> selectByExampleWithBLOBs(TkQuestionContentRelateExample example);

}
