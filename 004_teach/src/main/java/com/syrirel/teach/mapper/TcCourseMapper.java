/*
 * MyBatis mapper for course rows: the inherited IBaseMapper operations plus one filtered list
 * query, which has no SQL annotation and so is bound to a mapped statement by its method name.
 */
package com.syrirel.teach.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.model.dto.QuestionCourseDto;
import com.syrirel.teach.model.entity.TcCourseEntity;
import com.syrirel.teach.model.vo.TcCourseVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TcCourseMapper extends IBaseMapper<TcCourseEntity> {
    /**
     * 根据查询条件返回List
     * @param queryDto
     * @return List<TcCourseVo>
     */
    List<TcCourseVo> list(QuestionCourseDto queryDto);

}
