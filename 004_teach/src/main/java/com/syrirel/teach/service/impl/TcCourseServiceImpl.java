/*
 * Assembles and stores courses with their outlines and TcCourseMatchTech counts. The paged list
 * fetches the outlines of just the page's courses in one call and attaches them by course id. The
 * detail read copies the entity and adds its outlines and match count from the other two services.
 * Saving and updating write the course before its outlines. audit, onShelf and offShelf load the
 * row, change its status codes and write it back.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.AuditStatusEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.ShelfStatusEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.mapper.TcCourseMapper;
import com.syrirel.teach.model.dto.CourseDto;
import com.syrirel.teach.model.dto.QuestionCourseDto;
import com.syrirel.teach.model.dto.TcCourseOutlineDto;
import com.syrirel.teach.model.entity.TcCourseEntity;
import com.syrirel.teach.model.vo.TcCourseMatchTechVo;
import com.syrirel.teach.model.vo.TcCourseOutlineVo;
import com.syrirel.teach.model.vo.TcCourseVo;
import com.syrirel.teach.service.TcCourseMatchTachService;
import com.syrirel.teach.service.TcCourseOutlineService;
import com.syrirel.teach.service.TcCourseService;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class TcCourseServiceImpl extends BaseServiceImpl<TcCourseMapper, TcCourseEntity> implements TcCourseService {

	private static final Logger log = LoggerFactory.getLogger(TcCourseServiceImpl.class);

	@Resource
	TcCourseMatchTachService tcCourseMatchTachService;

	@Resource
	TcCourseOutlineService tcCourseOutlineService;

	@Resource
	TcCourseMapper tcCourseMapper;

	@Override
	public PageInfo list(QuestionCourseDto courseDto) {
		// PageHelper pages only the next query run on this thread, so this call must sit right
		// before the course query, and the outline query below is not paged.
		PageHelper.startPage(courseDto.getPageNum(), courseDto.getPageSize());
		List<TcCourseVo> list = tcCourseMapper.list(courseDto);
		// Outlines are fetched for the courses of this page. A course without outlines gets a null
		// outline list.
		List<TcCourseOutlineVo> voList = tcCourseOutlineService.listByCourseIds(list.stream().map(TcCourseVo::getId).collect(Collectors.toList()));
		// Outlines with course ids 5, 5 and 7 group to {5: [a, b], 7: [c]}.
		Map<Long, List<TcCourseOutlineVo>> outLineMap = voList.stream().collect(Collectors.groupingBy(TcCourseOutlineVo::getCourseId));
		list.stream().forEach(c -> c.setCourseOutlineList(outLineMap.get(c.getId())));
		// The list returned by the paged query carries the total and page numbers that PageInfo
		// reads.
		return new PageInfo(list);
	}

	@Override
	public TcCourseVo getById(Long courseId) {
		// This check rejects a null id, and the one after the read rejects an id with no row, both
		// with the same message.
		Assert.notNull(courseId, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
		TcCourseEntity entity = super.getById(courseId);
		Assert.notNull(entity, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
		TcCourseVo vo = CglibUtil.copy(entity, TcCourseVo.class);
		// the year and term are numbers in the entity and text in the VO, which the copy skips
		vo.setSchoolYear(Objects.toString(entity.getSchoolYear(), null));
		vo.setSchoolTerm(Objects.toString(entity.getSchoolTerm(), null));
		List<TcCourseOutlineVo> outlineList = tcCourseOutlineService.getByCourseId(courseId);
		List<TcCourseMatchTechVo> teachList = tcCourseMatchTachService.list(courseId);
		// The detail exposes only how many match records the course has, not the records
		// themselves.
		vo.setTeachCount((long) teachList.size());
		vo.setCourseOutlineList(outlineList);
		return vo;
	}

	@Override
	public Boolean saveCourse(CourseDto courseDto) {
		TcCourseEntity course = CglibUtil.copy(courseDto, TcCourseEntity.class);
		// The course is inserted before its outlines so that course.getId() can give them the id
		// the insert assigned. The Boolean from persist is not checked, and the method answers
		// true unless something throws.
		this.persist(course, ActionTypeEnum.ADD);
		List<TcCourseOutlineDto> courseOutlineList = courseDto.getCourseOutlineList();
		// The DTO must carry an outline list, possibly empty; a null list throws a
		// NullPointerException here.
		courseOutlineList.stream().forEach(c -> {
			c.setCourseId(course.getId());
			tcCourseOutlineService.save(c);
		});
		return true;
	}

	@Override
	public Boolean audit(long courseId) {
		TcCourseEntity entity = super.getById(courseId);
		Assert.notNull(entity, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
		// Passing the audit also puts the course on the shelf, in the same update.
		entity.setShelfStatus(ShelfStatusEnum.SHELF_ON.getCode());
		entity.setAuditStatus(AuditStatusEnum.AUDIT_PASS.getCode());
		this.persist(entity, ActionTypeEnum.UPDATE);
		return true;
	}

	@Override
	public Boolean onShelf(long courseId) {
		TcCourseEntity entity = super.getById(courseId);
		Assert.notNull(entity, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
		entity.setShelfStatus(ShelfStatusEnum.SHELF_ON.getCode());
		this.persist(entity, ActionTypeEnum.UPDATE);
		return true;
	}

	@Override
	public Boolean offShelf(long courseId) {
		TcCourseEntity entity = super.getById(courseId);
		Assert.notNull(entity, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
		entity.setShelfStatus(ShelfStatusEnum.SHELF_OFF.getCode());
		this.persist(entity, ActionTypeEnum.UPDATE);
		return true;
	}

	@Override
	public Boolean updateCourse(CourseDto courseDto) {
		TcCourseEntity course = CglibUtil.copy(courseDto, TcCourseEntity.class);
		// Outlines left out of the DTO list are not removed by this method.
		this.persist(course, ActionTypeEnum.UPDATE);
		List<TcCourseOutlineDto> courseOutlineList = courseDto.getCourseOutlineList();
		// an outline without an id is new to the course and is added to it
		courseOutlineList.stream().forEach(c -> {
			if (c.getId() == null) {
				c.setCourseId(course.getId());
				tcCourseOutlineService.save(c);
			} else {
				tcCourseOutlineService.update(c);
			}
		});
		return true;
	}

	@Override
	public Boolean delete(Long id) {
		// Only the course row is removed here; its outlines and match records are not touched by
		// this method.
		return this.removeById(id);
	}

	/**
	 * ADD or IMPORT inserts and UPDATE updates by id. Any other action type throws a
	 * BusinessException with ACTION_TYPE_ERROR.
	 */
	private Boolean persist(TcCourseEntity entity, ActionTypeEnum actionTypeEnum) {
		switch (actionTypeEnum) {
			case ADD:
			case IMPORT:
				return entity.insert();
			case UPDATE:
				return entity.updateById();
			default:
				throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
		}
	}
}
