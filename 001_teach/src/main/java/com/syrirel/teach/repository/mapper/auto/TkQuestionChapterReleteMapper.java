/*
 * MyBatis mapper to insert, select and update these rows, either by example criteria or by the
 * record's primary key.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterReleteExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_chapter_relete; its statements are in mapper/auto/TkQuestionChapterReleteMapper.xml.
 */
public interface TkQuestionChapterReleteMapper {

    int insertSelective(TkQuestionChapterRelete record);

    List<TkQuestionChapterRelete> selectByExample(TkQuestionChapterReleteExample example);

    int updateByExampleSelective(@Param("record") TkQuestionChapterRelete record, @Param("example") TkQuestionChapterReleteExample example);

    /**
     * Unlike updateByExampleSelective, the row is chosen by the primary key held in record itself.
     */
    int updateByPrimaryKey(TkQuestionChapterRelete record);

}
