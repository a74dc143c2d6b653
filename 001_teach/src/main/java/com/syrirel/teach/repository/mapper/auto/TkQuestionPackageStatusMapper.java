/*
 * Reads and updates question package status rows by Example or primary key, plus one custom
 * statement keyed by a group number.
 */
package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatusExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_package_status; its statements are in mapper/auto/TkQuestionPackageStatusMapper.xml.
 */
public interface TkQuestionPackageStatusMapper {

    List<TkQuestionPackageStatus> selectByExample(TkQuestionPackageStatusExample example);

    int updateByExampleSelective(@Param("record") TkQuestionPackageStatus record, @Param("example") TkQuestionPackageStatusExample example);

    int updateByPrimaryKeySelective(TkQuestionPackageStatus record);

    /**
     * Bound as groupNumber for the XML statement; since it returns void, the caller cannot learn
     * how many rows changed.
     */
    void updatePackageStatusByGroupNum(@Param("groupNumber") Long groupNumber);

}
