/*
 * Declares the service for class-course records on top of MyBatis-Plus IService, which supplies
 * generic CRUD for ClassCourseInfo. The added methods create, update, fill in, name-map and
 * batch-update those records, working from either ClassDto lists or entity lists.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.dto.ClassDto;
import com.syrirel.teach.provider.org.model.entity.ClassCourseInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 班级课程信息表 服务类
 * </p>
 */
public interface ClassCourseInfoService extends IService<ClassCourseInfo> {

    void insertClassCourseByClass(List<ClassDto> classDtos);

    Integer bachInsert(List<ClassCourseInfo> courseInfos);

    void updateClassCourseByClass(List<ClassDto> classDtos);

    /**
     * 填补上课老师信息和班主任老师信息
     *
     * @param classCourseInfos
     */
    void fillTeacherTeachInfo(List<ClassCourseInfo> classCourseInfos, Long schoolId, Long termId);

    Map<String, Long> getClassCourseNameMap(List<Long> classCourseIds);

    /**
     * Returns a Boolean, while the two ClassDto-based methods return void, so callers can check
     * this batch result.
     */
    Boolean batchUpdateCourseTeacherById(List<ClassCourseInfo> classCourseInfos);
}
