package com.syrirel.teach.repository.mapper.auto;

import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatusExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Generator-style mapper of table tk_question_package_status; its statements are in mapper/auto/TkQuestionPackageStatusMapper.xml.
 */
public interface TkQuestionPackageStatusMapper {
    int countByExample(TkQuestionPackageStatusExample example);

    int deleteByExample(TkQuestionPackageStatusExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TkQuestionPackageStatus record);

    int insertSelective(TkQuestionPackageStatus record);

    List<TkQuestionPackageStatus> selectByExample(TkQuestionPackageStatusExample example);

    TkQuestionPackageStatus selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TkQuestionPackageStatus record, @Param("example") TkQuestionPackageStatusExample example);

    int updateByExample(@Param("record") TkQuestionPackageStatus record, @Param("example") TkQuestionPackageStatusExample example);

    int updateByPrimaryKeySelective(TkQuestionPackageStatus record);

    int updateByPrimaryKey(TkQuestionPackageStatus record);

    void updatePackageStatusByGroupNum(@Param("groupNumber") Long groupNumber);

}
