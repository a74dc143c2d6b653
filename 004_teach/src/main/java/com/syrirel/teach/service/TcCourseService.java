/*
 * Declares the course operations: a paged listing driven by a query DTO, a detail read, create and
 * update from a CourseDto, delete, and the audit and shelf status changes keyed by a primitive
 * course id.
 */
package com.syrirel.teach.service;

import com.github.pagehelper.PageInfo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.model.dto.CourseDto;
import com.syrirel.teach.model.dto.QuestionCourseDto;
import com.syrirel.teach.model.entity.TcCourseEntity;
import com.syrirel.teach.model.vo.TcCourseVo;

public interface TcCourseService extends BaseService<TcCourseEntity> {

	PageInfo list(QuestionCourseDto courseDto);

	TcCourseVo getById(Long id);

	Boolean delete(Long id);

	Boolean saveCourse(CourseDto courseDto);

	Boolean audit(long courseId);

	Boolean onShelf(long courseId);

	Boolean offShelf(long courseId);

	Boolean updateCourse(CourseDto courseDto);

}
