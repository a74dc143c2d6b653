/*
 * Mapper for ClassCourseInfo that adds a batch insert and a batch teacher update to the inherited
 * CRUD methods.
 */
package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.ClassCourseInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @className: ClassCourseInfoMapper
 */

public interface ClassCourseInfoMapper extends BaseMapper<ClassCourseInfo> {

    Integer bachInsert(List<ClassCourseInfo> list);
    /**
     * 批量修改科目授课老师
     * @param updateList
     * @return
     */
    Integer batchUpdateCourseTeacherByIds(@Param("classCourseInfos") List<ClassCourseInfo> updateList);
}
