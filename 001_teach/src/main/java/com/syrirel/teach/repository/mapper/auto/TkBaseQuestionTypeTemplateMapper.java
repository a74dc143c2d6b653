package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_base_question_type_template; its statements are in mapper/auto/TkBaseQuestionTypeTemplateMapper.xml.
 */
public interface TkBaseQuestionTypeTemplateMapper {
    int countByExample(TkBaseQuestionTypeTemplateExample example);

    int deleteByExample(TkBaseQuestionTypeTemplateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkBaseQuestionTypeTemplate record);

    int insertSelective(TkBaseQuestionTypeTemplate record);

    List<TkBaseQuestionTypeTemplate> selectByExample(TkBaseQuestionTypeTemplateExample example);

    TkBaseQuestionTypeTemplate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkBaseQuestionTypeTemplate record, @Param("example") TkBaseQuestionTypeTemplateExample example);

    int updateByExample(@Param("record") TkBaseQuestionTypeTemplate record, @Param("example") TkBaseQuestionTypeTemplateExample example);

    int updateByPrimaryKeySelective(TkBaseQuestionTypeTemplate record);

    int updateByPrimaryKey(TkBaseQuestionTypeTemplate record);

}
