/*
 * MyBatis mapper for course outline rows: list returns entities for one course, listByCourseIds
 * returns view objects for many courses at once.
 */
package com.syrirel.teach.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.model.entity.TcCourseOutlineEntity;
import com.syrirel.teach.model.vo.TcCourseOutlineVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TcCourseOutlineMapper extends IBaseMapper<TcCourseOutlineEntity> {
    /**
     * 根据课程id查询关联大纲
     * @param courseId
     * @return List<TcCourseOutlineEntity>
     */
    List<TcCourseOutlineEntity> list(long courseId);

    List<TcCourseOutlineVo> listByCourseIds(@Param("courseIdlist") List<Long> courseId);
}
