/*
 * Offers one update on tk_question_label_relate rows, limited to the rows an Example's criteria
 * match.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelateExample;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_label_relate; its statements are in mapper/auto/TkQuestionLabelRelateMapper.xml.
 */
public interface TkQuestionLabelRelateMapper {

    /**
     * Returns the affected-row count, so 0 means no row matched the example.
     */
    int updateByExampleSelective(@Param("record") TkQuestionLabelRelate record, @Param("example") TkQuestionLabelRelateExample example);

}
