package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionLabelRelateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_label_relate; its statements are in mapper/auto/TkQuestionLabelRelateMapper.xml.
 */
public interface TkQuestionLabelRelateMapper {
    int countByExample(TkQuestionLabelRelateExample example);

    int deleteByExample(TkQuestionLabelRelateExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionLabelRelate record);

    int insertSelective(TkQuestionLabelRelate record);

    List<TkQuestionLabelRelate> selectByExample(TkQuestionLabelRelateExample example);

    TkQuestionLabelRelate selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionLabelRelate record, @Param("example") TkQuestionLabelRelateExample example);

    int updateByExample(@Param("record") TkQuestionLabelRelate record, @Param("example") TkQuestionLabelRelateExample example);

    int updateByPrimaryKeySelective(TkQuestionLabelRelate record);

    int updateByPrimaryKey(TkQuestionLabelRelate record);

}
