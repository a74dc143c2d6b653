/*
 * MyBatis mapper for package status rows. It has three bulk inserts that all bind their list as
 * packageStatuseList, a count by type and status over given packages, a group-number update, and a
 * finished-task lookup by group.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.dto.questionPackage.QuestionPackageStatusCountDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 题目包状态表 数据访问层
 *
 */
@Repository
@Mapper
public interface TkQuestionPackageStatusBizMapper extends MyMapper<TkQuestionPackageStatus> {

    void insertBatchPackageStatus(@Param("packageStatuseList") List<TkQuestionPackageStatus> packageStatuses);

    List<QuestionPackageStatusCountDto> getCountByTypeAndStatus(@Param("status") Integer status, @Param("packageNumberList") List<Long> packageNumbers);

    void insertTemplateTypeList(@Param("packageStatuseList") List<TkQuestionPackageStatus> packageStatuses);

    void insertCoordinateTypeList(@Param("packageStatuseList") List<TkQuestionPackageStatus> packageStatuses);

    /**
     * Four keys narrow the update; the int result is the affected row count.
     */
    int updateGroupNumberByPackageAndTempNumber(@Param("packageNumber") Long packageNumber,@Param("groupNumber") Long groupNumber,@Param("templateNumber") Long templateNumber,@Param("type") Integer type);

    /**
     * Raw List return: the element type comes only from the mapped statement, so callers must cast
     * each element.
     */
    List queryFinashTaskCount(@Param("groupNumber") Long groupNumber);
}
