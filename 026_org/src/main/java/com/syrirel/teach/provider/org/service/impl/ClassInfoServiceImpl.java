/*
 * Class service over ClassInfo rows. It builds on BaseServiceImpl's list, count and remove helpers
 * and hands class-course links to ClassCourseInfoService. Queries for live classes filter on the
 * normal delete flag and add grade, keyword or type conditions only when those arguments are
 * non-null or non-blank. Save and update write the class row first, and touch course links only
 * when that write succeeded and subject codes were supplied. getNativeById is the shared lookup
 * that turns a missing id into a BusinessException, so update and getById fail that way rather
 * than working on null.
 */
package com.syrirel.teach.provider.org.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.org.mapper.ClassInfoMapper;
import com.syrirel.teach.provider.org.model.dto.ClassBatchDto;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.dto.ClassIdsDto;
import com.syrirel.teach.provider.org.model.dto.ClassQueryDto;
import com.syrirel.teach.provider.org.model.dto.ClassesMapQueryDto;
import com.syrirel.teach.provider.org.model.entity.ClassCourseInfo;
import com.syrirel.teach.provider.org.model.entity.ClassInfo;
import com.syrirel.teach.provider.org.model.vo.ClassCourseInfoVo;
import com.syrirel.teach.provider.org.model.vo.ClassVo;
import com.syrirel.teach.provider.org.service.ClassCourseInfoService;
import com.syrirel.teach.provider.org.service.ClassInfoService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 班级 服务实现类
 * </p>
 */
@Service
public class ClassInfoServiceImpl extends BaseServiceImpl<ClassInfoMapper, ClassInfo> implements ClassInfoService {

    @Resource
    private ClassCourseInfoService classCourseInfoService;

    @Override
    public PageVo<ClassVo> list(ClassQueryDto classQueryDto) {
        // QueryAnalysis turns the query dto into the where-clause, and the base list pages the
        // rows and maps them to ClassVo.
        QueryWrapper<ClassInfo> queryWrapper = QueryAnalysis.getQueryWrapper(ClassInfo.class, classQueryDto);
        return super.list(queryWrapper, classQueryDto, ClassVo.class);
    }

    @Override
    public List<ClassVo> listByGradeIdAndSchoolId(Integer gradeId, Long schoolId, String keyword) {
        // A null gradeId or a blank keyword drops that condition. The keyword matches anywhere in
        // the name through like. The schoolId condition is always applied.
        List<ClassInfo> classInfos = super.list(Wrappers.<ClassInfo>lambdaQuery()
                .eq(ClassInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(PubUtils.isNotNull(gradeId), ClassInfo::getGradeId, gradeId)
                .eq(ClassInfo::getSchoolId, schoolId)
                .like(StringUtils.isNotBlank(keyword), ClassInfo::getName, keyword));
        return CglibUtil.copyList(classInfos, ClassVo::new);
    }

    @Override
    public List<ClassInfo> selectBySchoolId(Long schoolId, Integer gradeId) {
        // Same filters as listByGradeIdAndSchoolId but without the keyword, and it returns the
        // entities rather than copies.
        return super.list(Wrappers.<ClassInfo>lambdaQuery()
                .eq(ClassInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(ClassInfo::getSchoolId, schoolId)
                .eq(PubUtils.isNotNull(gradeId), ClassInfo::getGradeId, gradeId));
    }

    @Override
    public Boolean save(ClassDto classDto) {
        ClassInfo classInfo = CglibUtil.copy(classDto, ClassInfo.class);
        Boolean result = classInfo.insert();
        // Course links are written only if the insert returned true and subject codes were given.
        // A failed insert returns false and writes no links.
        if (result && PubUtils.isNotNull(classDto.getSubjectCodes())) {
            // insert fills the generated id into classInfo. Copying it onto the dto before the dto
            // is handed on lets the course links refer to the new class.
            classDto.setId(classInfo.getId());
            classCourseInfoService.insertClassCourseByClass(PubUtils.asList(classDto));
        }
        return result;
    }

    @Override
    public Boolean update(ClassDto classDto) {
        // Throws BusinessException PARAM_ERROR when the id does not exist, so an unknown id never
        // reaches updateById.
        ClassInfo classInfo = getNativeById(classDto.getId());
        // The dto's fields are copied over the loaded row, so the update starts from the stored
        // values.
        CglibUtil.copy(classDto, classInfo);
        Boolean result = classInfo.updateById();
        if (result && PubUtils.isNotNull(classDto.getSubjectCodes())) {
            classCourseInfoService.updateClassCourseByClass(PubUtils.asList(classDto));
        }
        return result;
    }

    @Override
    public Boolean batchCreate(ClassBatchDto classBatchDto) {
        throw new UnsupportedOperationException("batch class creation is not served by this program");
    }

    @Override
    public Boolean delete(Long classId) {
        // Removes by id through the base service without first loading the row. The result reports
        // whether a row was affected.
        return super.removeById(classId);
    }

    @Override
    public ClassVo getById(Long classId) {
        return CglibUtil.copy(getNativeById(classId), ClassVo.class);
    }

    @Override
    public ClassInfo getNativeById(Long classId) {
        ClassInfo classInfo = super.getById(classId);
        if (null == classInfo) {
            throw new BusinessException(ErrorCodeEnum.PARAM_ERROR);
        }
        return classInfo;
    }

    @Override
    public Integer count(ClassQueryDto classQueryDto) {
        // Uses the same QueryAnalysis wrapper as list, so the count matches list's filter.
        return super.count(QueryAnalysis.getQueryWrapper(ClassInfo.class, classQueryDto));
    }

    @Override
    public void deleteBySchoolAndGrade(Long schoolId, List<Integer> gradeIds) {
        // A null or empty grade list returns early, so no delete is ever issued without a grade
        // condition.
        if (PubUtils.isNull(gradeIds) || gradeIds.isEmpty()) {
            return;
        }
        super.remove(Wrappers.<ClassInfo>lambdaQuery().eq(ClassInfo::getSchoolId, schoolId).in(ClassInfo::getGradeId, gradeIds));
    }

    @Override
    public void upgradeClassSession(Integer fromGradeId, Integer toGradeId, Integer schoolId, List<Long> classIds) {
        // Moves classes from fromGradeId to toGradeId within one school. When classIds is null or
        // empty, the id condition is dropped and every class of that grade in the school moves.
        // For example, fromGradeId 7, toGradeId 8 and classIds [] move all grade-7 classes of the
        // school.
        super.update(Wrappers.<ClassInfo>lambdaUpdate().set(ClassInfo::getGradeId, toGradeId)
                .eq(ClassInfo::getGradeId, fromGradeId)
                .eq(ClassInfo::getSchoolId, schoolId)
                .in(PubUtils.isNotNull(classIds) && !classIds.isEmpty(), ClassInfo::getId, classIds));
    }

    @Override
    public void graduationClass(List<Long> classIds) {
        throw new UnsupportedOperationException("class graduation is not served by this program");
    }

    @Override
    public Integer checkStudentClasses(ClassIdsDto classIdsDto) {
        throw new UnsupportedOperationException("student classes are not served by this program");
    }

    @Override
    public Map<Long, String> getClassesMap(ClassesMapQueryDto classesMapQueryDto) {
        // The LinkedHashMap keeps ids in the order the query returned them. Each null filter in
        // the dto is left out of the query.
        Map<Long, String> classesMap = new LinkedHashMap<>();
        super.list(Wrappers.<ClassInfo>lambdaQuery()
                .eq(ClassInfo::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue())
                .eq(PubUtils.isNotNull(classesMapQueryDto.getSchoolId()), ClassInfo::getSchoolId, classesMapQueryDto.getSchoolId())
                .eq(PubUtils.isNotNull(classesMapQueryDto.getGradeId()), ClassInfo::getGradeId, classesMapQueryDto.getGradeId())
                .eq(PubUtils.isNotNull(classesMapQueryDto.getClassesType()), ClassInfo::getClassesType, classesMapQueryDto.getClassesType()))
                .forEach(classInfo -> classesMap.put(classInfo.getId(), classInfo.getName()));
        return classesMap;
    }

    @Override
    public List<ClassCourseInfoVo> getClassCourseInfoByIds(List<Long> classCourseIds) {
        // Null or empty ids return a new empty list without running a query.
        if (PubUtils.isNull(classCourseIds) || classCourseIds.isEmpty()) {
            return new ArrayList<>();
        }
        return CglibUtil.copyList(classCourseInfoService.listByIds(classCourseIds), ClassCourseInfoVo::new);
    }

    @Override
    public boolean checkTeachClassAndSubject(List<Long> classIds, Integer subjectId) {
        // Returns true when at least one link row matches any of the classes, has the subject code
        // (the subject id as text, so 12 becomes "12") and has deleteFlag 0.
        return classCourseInfoService.count(Wrappers.<ClassCourseInfo>lambdaQuery()
                .in(ClassCourseInfo::getClassId, classIds)
                .eq(ClassCourseInfo::getSubjectCode, String.valueOf(subjectId))
                .eq(ClassCourseInfo::getDeleteFlag, 0)) > 0;
    }
}
