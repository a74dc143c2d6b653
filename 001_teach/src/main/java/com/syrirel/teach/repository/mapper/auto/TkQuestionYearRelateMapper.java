/*
 * Inserts, selects and updates question-year link rows, by Example or by primary key.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_year_relate; its statements are in mapper/auto/TkQuestionYearRelateMapper.xml.
 */
public interface TkQuestionYearRelateMapper {

    /**
     * Plain insert, unlike the selective forms in the other mappers; the int is the inserted-row
     * count, 1 when the row is stored.
     */
    int insert(TkQuestionYearRelate record);

    List<TkQuestionYearRelate> selectByExample(TkQuestionYearRelateExample example);

    int updateByExampleSelective(@Param("record") TkQuestionYearRelate record, @Param("example") TkQuestionYearRelateExample example);

    /**
     * Keyed on the record's id; unlike the selective update above, it takes no Example.
     */
    int updateByPrimaryKey(TkQuestionYearRelate record);

}
