/*
 * Selects rows of the subjet-quality link table and updates matched ones, both filtered through
 * the same Example type, so a filter built for reading can also drive the update.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_subjet_quality_relate; its statements are in mapper/auto/TkQuestionSubjetQualityRelateMapper.xml.
 */
public interface TkQuestionSubjetQualityRelateMapper {

    List<TkQuestionSubjetQualityRelate> selectByExample(TkQuestionSubjetQualityRelateExample example);

    /**
     * The int is the count of changed rows; 0 means the example matched none.
     */
    int updateByExampleSelective(@Param("record") TkQuestionSubjetQualityRelate record, @Param("example") TkQuestionSubjetQualityRelateExample example);

}
