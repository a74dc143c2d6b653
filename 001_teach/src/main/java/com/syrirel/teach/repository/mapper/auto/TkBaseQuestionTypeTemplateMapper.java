package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeTemplateExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_question_type_template; its statements are in mapper/auto/TkBaseQuestionTypeTemplateMapper.xml.
 */
public interface TkBaseQuestionTypeTemplateMapper {

    List<TkBaseQuestionTypeTemplate> selectByExample(TkBaseQuestionTypeTemplateExample example);

}
