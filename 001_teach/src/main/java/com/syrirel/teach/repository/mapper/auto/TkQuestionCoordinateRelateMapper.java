/*
 * MyBatis mapper covering count, delete, select and update of these rows, by example criteria or
 * by primary key.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_coordinate_relate; its statements are in mapper/auto/TkQuestionCoordinateRelateMapper.xml.
 */
public interface TkQuestionCoordinateRelateMapper {
    /**
     * Counts the matching rows without loading them.
     */
    int countByExample(TkQuestionCoordinateRelateExample example);

    int deleteByExample(TkQuestionCoordinateRelateExample example);

    List<TkQuestionCoordinateRelate> selectByExample(TkQuestionCoordinateRelateExample example);

    /**
     * MyBatis returns null when no row has this id.
     */
    TkQuestionCoordinateRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionCoordinateRelate record, @Param("example") TkQuestionCoordinateRelateExample example);

    /**
     * The row to update is picked by the id held in record.
     */
    int updateByPrimaryKey(TkQuestionCoordinateRelate record);

}
