/*
 * Reads question status rows by Example or by primary key and updates them either way.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionStatusExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_status; its statements are in mapper/auto/TkQuestionStatusMapper.xml.
 */
public interface TkQuestionStatusMapper {

    List<TkQuestionStatus> selectByExample(TkQuestionStatusExample example);

    /**
     * MyBatis returns null when no row has this id, so callers need a null check before using the
     * result.
     */
    TkQuestionStatus selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionStatus record, @Param("example") TkQuestionStatusExample example);

    int updateByPrimaryKeySelective(TkQuestionStatus record);

}
