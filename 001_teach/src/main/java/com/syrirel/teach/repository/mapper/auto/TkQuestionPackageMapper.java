/*
 * Counts, inserts, selects and updates question package rows; the count and the select take the
 * same Example type, so one filter can drive both a total and the matching rows.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_package; its statements are in mapper/auto/TkQuestionPackageMapper.xml.
 */
public interface TkQuestionPackageMapper {
    int countByExample(TkQuestionPackageExample example);

    int insertSelective(TkQuestionPackage record);

    List<TkQuestionPackage> selectByExample(TkQuestionPackageExample example);

    int updateByExampleSelective(@Param("record") TkQuestionPackage record, @Param("example") TkQuestionPackageExample example);

    /**
     * The row is picked by the record's id, so id must be set for the call to reach a row.
     */
    int updateByPrimaryKeySelective(TkQuestionPackage record);

}
