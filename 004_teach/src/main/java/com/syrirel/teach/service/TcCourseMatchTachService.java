/*
 * Declares the operations on TcCourseMatchTech records: list by course id, delete one by id, and
 * save or update a whole list at once. Each batch call answers with a single Boolean.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.model.dto.TcCourseMatchTechDto;
import com.syrirel.teach.model.entity.TcCourseMatchTechEntity;
import com.syrirel.teach.model.vo.TcCourseMatchTechVo;

import java.util.List;

public interface TcCourseMatchTachService extends BaseService<TcCourseMatchTechEntity> {

	List<TcCourseMatchTechVo> list(long courseId);

	Boolean delete(Long id);

	Boolean save(List<TcCourseMatchTechDto> courseMatchTechDtoList);

	Boolean update(List<TcCourseMatchTechDto> courseMatchTechDtoList);

}
