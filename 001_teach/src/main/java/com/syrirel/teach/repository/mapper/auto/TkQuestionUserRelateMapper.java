/*
 * Exposes only an Example-filtered update of question-user link rows; the interface has no read
 * method.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionUserRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelateExample;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_user_relate; its statements are in mapper/auto/TkQuestionUserRelateMapper.xml.
 */
public interface TkQuestionUserRelateMapper {

    /**
     * record carries the new values and example picks the rows; the names match the XML
     * parameters.
     */
    int updateByExampleSelective(@Param("record") TkQuestionUserRelate record, @Param("example") TkQuestionUserRelateExample example);

}
