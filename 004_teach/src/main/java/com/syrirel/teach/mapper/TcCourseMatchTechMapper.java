/*
 * MyBatis mapper for course–teacher link rows, adding to IBaseMapper a query listing the link
 * entities for one course id.
 */
package com.syrirel.teach.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.model.entity.TcCourseMatchTechEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TcCourseMatchTechMapper extends IBaseMapper<TcCourseMatchTechEntity> {
    /**
     * 查询list
     * @param courseId
     * @return List<TcCourseMatchTechEntity>
     */
    List<TcCourseMatchTechEntity> list(long courseId);
}
