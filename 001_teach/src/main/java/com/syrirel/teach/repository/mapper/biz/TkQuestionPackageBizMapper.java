/*
 * MyBatis mapper for question packages. It offers a grouped search by term, subject and text, a
 * filtered list with a matching total, and a lookup by name, term, grade and subject.
 */
package com.syrirel.teach.repository.mapper.biz;

import com.syrirel.teach.commons.mybatis.MyMapper;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.dto.questionPackage.QuestionPackageDto;
import com.syrirel.teach.repository.model.request.PackageListRequest;
import com.syrirel.teach.repository.model.vo.questionCutVo.GroupCutVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 题目包管理 数据访问层
 *
 */
@Mapper
public interface TkQuestionPackageBizMapper extends MyMapper<TkQuestionPackage> {


    List<GroupCutVo> queryList(@Param("termId") Long termId, @Param("subjectId") Long subjectId, @Param("packageStr") String packageStr);

    List<QuestionPackageDto> selectListByParam(PackageListRequest request);

    List<TkQuestionPackage> getList(@Param("packageName") String packageName,@Param("termId") Long termId,@Param("gradeId") Long gradeId,@Param("subjectId") Long subjectId);

    /**
     * Takes the same PackageListRequest as selectListByParam; passing one object to both keeps the
     * total aligned with the listed rows.
     */
    int selectTotalByParam(PackageListRequest request);
}
