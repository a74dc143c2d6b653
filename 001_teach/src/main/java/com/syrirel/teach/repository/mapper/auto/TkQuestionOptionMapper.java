/*
 * Selects question option rows by Example and updates the matched rows from a record.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionOption;
import com.syrirel.teach.repository.model.auto.TkQuestionOptionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_option; its statements are in mapper/auto/TkQuestionOptionMapper.xml.
 */
public interface TkQuestionOptionMapper {

    List<TkQuestionOption> selectByExample(TkQuestionOptionExample example);

    int updateByExampleSelective(@Param("record") TkQuestionOption record, @Param("example") TkQuestionOptionExample example);

}
