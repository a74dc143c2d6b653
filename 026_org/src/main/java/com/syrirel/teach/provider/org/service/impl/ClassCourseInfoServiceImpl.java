/*
 * Keeps one row per class and subject code in sync with class data and teacher assignments. New
 * classes get one row per subject code. Updated classes are compared with their existing rows, so
 * only dropped subjects are deleted and only new ones inserted. A teacher's set of class/subject
 * pairs can be reassigned, and lookup maps of row ids can be built. Across these methods, rows are
 * matched by class id plus subject code, not by row id, and every insert path goes through the
 * mapper's batch insert.
 */
package com.syrirel.teach.provider.org.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.base.Joiner;
import com.google.common.collect.Sets;
import com.syrirel.teach.common.enums.GradeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.org.enums.OrgErrorCodeEnum;
import com.syrirel.teach.provider.org.mapper.ClassCourseInfoMapper;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.entity.ClassCourseInfo;
import com.syrirel.teach.provider.org.service.ClassCourseInfoService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class ClassCourseInfoServiceImpl extends ServiceImpl<ClassCourseInfoMapper, ClassCourseInfo> implements ClassCourseInfoService {
    @Override
    public void insertClassCourseByClass(List<ClassDto> classDtos) {
        // Rows for every class are gathered first so the whole request costs a single batch insert
        // call.
        List<ClassCourseInfo> inserts = new ArrayList<>();
        for (ClassDto classDto : classDtos) {
            inserts.addAll(convertClassCourse(classDto));
        }
        baseMapper.bachInsert(inserts);
    }

    /**
     * Hands the list straight to the mapper and returns the count it reports.
     */
    @Override
    public Integer bachInsert(List<ClassCourseInfo> list) {
        return baseMapper.bachInsert(list);
    }

    /**
     * Builds rows in subject list order with no de-duplication, so a subject code listed twice
     * yields two rows.
     */
    private List<ClassCourseInfo> convertClassCourse(ClassDto classDto) {
        List<ClassCourseInfo> res = new ArrayList<>();
        List<String> subjectCodes = classDto.getSubjectCodes();
        for (String subjectCode : subjectCodes) {
            res.add(convertClassCourse(classDto, subjectCode));
        }
        return res;
    }

    /**
     * The stage id comes from looking up the grade id in GradeEnum.map, so the grade id must be a
     * key there or getStageId is called on null. The current user is both creator and updater, and
     * no teacher is set.
     */
    private ClassCourseInfo convertClassCourse(ClassDto classDto, String subjectCode) {
        GradeEnum gradeEnum = GradeEnum.map.get(classDto.getGradeId());
        ClassCourseInfo classCourseInfo = new ClassCourseInfo();
        classCourseInfo.setClassId(classDto.getId())
                .setCreatedBy(classDto.getCurrentUser())
                .setUpdateBy(classDto.getCurrentUser())
                .setGradeCode(classDto.getGradeId())
                .setSchoolId(classDto.getSchoolId())
                .setSessionId(classDto.getSessionId())
                .setStageId(gradeEnum.getStageId())
                .setSubjectCode(subjectCode);
        return classCourseInfo;
    }

    @Override
    public void updateClassCourseByClass(List<ClassDto> classDtos) {
        // One query loads the existing rows of all affected classes at once.
        List<Long> classIds = classDtos.stream().map(ClassDto::getId).collect(Collectors.toList());
        List<ClassCourseInfo> classCourseInfos = baseMapper.selectList(Wrappers.<ClassCourseInfo>lambdaQuery()
                .in(ClassCourseInfo::getClassId, classIds)
        );
        // When none of the classes has any row yet, this is the same as a fresh create.
        if (CollectionUtil.isEmpty(classCourseInfos)) {
            insertClassCourseByClass(classDtos);
        } else {
            Map<Long, List<ClassCourseInfo>> courseInfosByClassId = classCourseInfos.stream().collect(Collectors.groupingBy(ClassCourseInfo::getClassId));
            List<ClassCourseInfo> toInsert = new ArrayList<>();
            List<Long> toDeleteIds = new ArrayList<>();
            for (ClassDto classDto : classDtos) {
                List<ClassCourseInfo> existingCourseInfos = courseInfosByClassId.get(classDto.getId());
                // A class missing from the grouped map has no rows, so it gets its full subject
                // list.
                if (CollectionUtil.isEmpty(existingCourseInfos)) {
                    toInsert.addAll(convertClassCourse(classDto));
                    continue;
                }
                // keep existing subjects, delete dropped ones, insert the remaining new ones
                Set<String> subjectCodes = Sets.newHashSet(classDto.getSubjectCodes());
                // Example: subjects {A, B} with existing rows A and C. A is kept and removed from
                // the set, C's id is queued for deletion, and B is left in the set and inserted
                // below.
                for (ClassCourseInfo classCourseInfo : existingCourseInfos) {
                    if (subjectCodes.contains(classCourseInfo.getSubjectCode())) {
                        subjectCodes.remove(classCourseInfo.getSubjectCode());
                    } else {
                        toDeleteIds.add(classCourseInfo.getId());
                    }
                }
                if (CollectionUtil.isNotEmpty(subjectCodes)) {
                    for (String subjectCode : subjectCodes) {
                        toInsert.add(convertClassCourse(classDto, subjectCode));

                    }
                }

            }
            // The guards skip the mapper calls when nothing changed for any class.
            if (CollectionUtil.isNotEmpty(toInsert)) {
                baseMapper.bachInsert(toInsert);
            }
            if (CollectionUtil.isNotEmpty(toDeleteIds)) {
                baseMapper.deleteBatchIds(toDeleteIds);
            }

        }
    }

    @Override
    public void fillTeacherTeachInfo(List<ClassCourseInfo> classCourseInfos, Long teacherUserId, Long dataId) {
        // dataId is used as the school id, and only rows with delete flag 0 currently held by this
        // teacher are loaded.
        List<ClassCourseInfo> oldClass = list(Wrappers.<ClassCourseInfo>lambdaQuery()
                .eq(ClassCourseInfo::getSchoolId, dataId)
                .eq(ClassCourseInfo::getTeacherUserId, teacherUserId)
                .eq(ClassCourseInfo::getDeleteFlag, 0)
        );
        Map<String, ClassCourseInfo> classCourseInfoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(oldClass)) {
            // The merge function keeps the first row when two share a class/subject key, so toMap
            // does not throw on duplicates.
            classCourseInfoMap = oldClass.stream().collect(Collectors.toMap(k -> k.getClassId() + "_" + k.getSubjectCode(), Function.identity(), (k1, k2) -> k1));
        }
        List<ClassCourseInfo> toInserts = new ArrayList<>();
        for (ClassCourseInfo classCourseInfo : classCourseInfos) {
            String key = classCourseInfo.getClassId() + "_" + classCourseInfo.getSubjectCode();
            // A pair the teacher already teaches is removed from the map. It is then neither
            // rewritten nor cleared by the loop below.
            if (classCourseInfoMap.containsKey(key)) {
                classCourseInfoMap.remove(key);
                continue;
            }
            // Only the teacher id is populated on the update entity. The match is on subject code
            // and class id alone, not on school or delete flag.
            ClassCourseInfo toUpdate = new ClassCourseInfo();
            toUpdate.setTeacherUserId(classCourseInfo.getTeacherUserId());
            int update = baseMapper.update(toUpdate, Wrappers.<ClassCourseInfo>lambdaUpdate()
                    .eq(ClassCourseInfo::getSubjectCode, classCourseInfo.getSubjectCode())
                    .eq(ClassCourseInfo::getClassId, classCourseInfo.getClassId()));
            // Zero updated rows means no row exists for this class/subject pair, so it is
            // collected for the error below.
            if (update <= 0) {
                toInserts.add(classCourseInfo);
            }
        }

        // courses the teacher no longer teaches get teacher id -1
        for (ClassCourseInfo classCourseInfo : classCourseInfoMap.values()) {
            // Entries left in the map are pairs the teacher held before but not in the new list.
            ClassCourseInfo toUpdate = new ClassCourseInfo();
            toUpdate.setTeacherUserId(-1L);
            baseMapper.update(toUpdate, Wrappers.<ClassCourseInfo>lambdaUpdate()
                    .eq(ClassCourseInfo::getSubjectCode, classCourseInfo.getSubjectCode())
                    .eq(ClassCourseInfo::getClassId, classCourseInfo.getClassId()));
        }

        // The error is raised only after all updates and clears above have been issued. Its
        // message lists the class ids of the unmatched pairs, joined by commas.
        if (CollectionUtil.isNotEmpty(toInserts)) {
            String join = Joiner.on(",").join(toInserts.stream().map(ClassCourseInfo::getClassId).collect(Collectors.toList()));
            throw new BusinessException(OrgErrorCodeEnum.CLASS_SUBJECT_REPETITION,String.format("以下班级没有配置对应学科!%s",join));
        }



    }

    @Override
    public Map<String, Long> getClassCourseNameMap(List<Long> schoolIdList) {
        List<ClassCourseInfo> classCourseInfos=new ArrayList<>();
        // A null or empty school list falls through to loading rows from every school.
        if(PubUtils.isNotNull(schoolIdList) && schoolIdList.size()>0){
            classCourseInfos = list(Wrappers.<ClassCourseInfo>lambdaQuery()
                        .eq(ClassCourseInfo::getDeleteFlag,0)
                        .in(ClassCourseInfo::getSchoolId,schoolIdList)
            );
        }else {
            classCourseInfos = list(Wrappers.<ClassCourseInfo>lambdaQuery()
                        .eq(ClassCourseInfo::getDeleteFlag,0)
                );
        }

        Map<String,Long> classCourseNameMap=new HashMap<>();
        for (ClassCourseInfo item:classCourseInfos){
            // Keys use a hyphen, unlike the underscore keys in fillTeacherTeachInfo. When two rows
            // share a key, the later one in the list wins.
            classCourseNameMap.put(item.getClassId()+"-"+item.getSubjectCode(),item.getId());
        }
        return classCourseNameMap;
    }

    @Override
    public Boolean batchUpdateCourseTeacherById(List<ClassCourseInfo> classCourseInfos) {
        Integer count=baseMapper.batchUpdateCourseTeacherByIds(classCourseInfos);
        // Returns true only when the mapper reports at least one affected row.
        return count>0;
    }
}
