package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplateExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_question_template; its statements are in mapper/auto/TkBaseQuestionTemplateMapper.xml.
 */
public interface TkBaseQuestionTemplateMapper {

    List<TkBaseQuestionTemplate> selectByExample(TkBaseQuestionTemplateExample example);

}
