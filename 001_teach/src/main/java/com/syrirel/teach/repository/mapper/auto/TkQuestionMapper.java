/*
 * Reads question rows by Example and updates them either by Example or by primary key.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question; its statements are in mapper/auto/TkQuestionMapper.xml.
 */
public interface TkQuestionMapper {

    /**
     * MyBatis returns an empty list, not null, when nothing matches.
     */
    List<TkQuestion> selectByExample(TkQuestionExample example);

    int updateByExampleSelective(@Param("record") TkQuestion record, @Param("example") TkQuestionExample example);

    /**
     * Keyed on the record's id; a record whose id matches no row updates nothing and returns 0.
     */
    int updateByPrimaryKey(TkQuestion record);

}
