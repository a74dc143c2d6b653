package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_question_template; its statements are in mapper/auto/TkBaseQuestionTemplateMapper.xml.
 */
public interface TkBaseQuestionTemplateMapper {
    int countByExample(TkBaseQuestionTemplateExample example);

    int deleteByExample(TkBaseQuestionTemplateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseQuestionTemplate record);

    int insertSelective(TkBaseQuestionTemplate record);

    List<TkBaseQuestionTemplate> selectByExample(TkBaseQuestionTemplateExample example);

    TkBaseQuestionTemplate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseQuestionTemplate record, @Param("example") TkBaseQuestionTemplateExample example);

    int updateByExample(@Param("record") TkBaseQuestionTemplate record, @Param("example") TkBaseQuestionTemplateExample example);

    int updateByPrimaryKeySelective(TkBaseQuestionTemplate record);

    int updateByPrimaryKey(TkBaseQuestionTemplate record);

}
