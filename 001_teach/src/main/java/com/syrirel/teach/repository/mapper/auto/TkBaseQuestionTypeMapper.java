package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeExample;

import java.util.List;

/**
 * Generator-style mapper of table tk_base_question_type; its statements are in mapper/auto/TkBaseQuestionTypeMapper.xml.
 */
public interface TkBaseQuestionTypeMapper {

    List<TkBaseQuestionType> selectByExample(TkBaseQuestionTypeExample example);

}
