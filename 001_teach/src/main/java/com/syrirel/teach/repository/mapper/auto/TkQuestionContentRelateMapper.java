/*
 * MyBatis mapper with two criteria-based selects and a selective update; the two selects differ in
 * the columns they return.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_content_relate; its statements are in mapper/auto/TkQuestionContentRelateMapper.xml.
 */
public interface TkQuestionContentRelateMapper {

    List<TkQuestionContentRelate> selectByExample(TkQuestionContentRelateExample example);

    int updateByExampleSelective(@Param("record") TkQuestionContentRelate record, @Param("example") TkQuestionContentRelateExample example);

    /**
     * By MyBatis Generator naming, this select also returns the large BLOB or text columns that
     * selectByExample omits.
     */
    List<TkQuestionContentRelate> selectByExampleWithBLOBs(TkQuestionContentRelateExample example);

}
