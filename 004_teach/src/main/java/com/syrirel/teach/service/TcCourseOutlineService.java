/*
 * Declares reads of course outlines by one course id or by a list of course ids, and
 * single-outline save, update and delete, alongside the shared BaseService operations.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.model.dto.TcCourseOutlineDto;
import com.syrirel.teach.model.entity.TcCourseOutlineEntity;
import com.syrirel.teach.model.vo.TcCourseOutlineVo;

import java.util.List;

public interface TcCourseOutlineService extends BaseService<TcCourseOutlineEntity> {
	List<TcCourseOutlineVo> getByCourseId(Long id);

	List<TcCourseOutlineVo> listByCourseIds(List<Long> courseIdlist);

	Boolean delete(Long id);

	Boolean save(TcCourseOutlineDto tcCourseOutlineDto);

	Boolean update(TcCourseOutlineDto tcCourseOutlineDto);
}
