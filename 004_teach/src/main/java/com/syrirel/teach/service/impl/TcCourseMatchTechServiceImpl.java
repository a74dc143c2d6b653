/*
 * Reads and writes TcCourseMatchTech records through the mapper and the entities' own insert and
 * updateById calls. list turns every row for a course into a VO by copying matching properties.
 * save and update copy each DTO into an entity and pass it to persist, which picks insert or
 * updateById from the action type. Both fold the per-row results into one flag. delete goes
 * straight to the inherited removeById.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.mapper.TcCourseMatchTechMapper;
import com.syrirel.teach.model.dto.TcCourseMatchTechDto;
import com.syrirel.teach.model.entity.TcCourseMatchTechEntity;
import com.syrirel.teach.model.vo.TcCourseMatchTechVo;
import com.syrirel.teach.service.TcCourseMatchTachService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class TcCourseMatchTechServiceImpl extends BaseServiceImpl<TcCourseMatchTechMapper, TcCourseMatchTechEntity> implements TcCourseMatchTachService {

	private static final Logger log = LoggerFactory.getLogger(TcCourseMatchTechServiceImpl.class);

	@Resource
	TcCourseMatchTechMapper tcCourseMatchTechMapper;

	@Override
	public List<TcCourseMatchTechVo> list(long courseId) {
		List<TcCourseMatchTechEntity> list = tcCourseMatchTechMapper.list(courseId);
		List<TcCourseMatchTechVo> voList = new ArrayList<>();
		list.forEach(c -> {
			TcCourseMatchTechVo vo = new TcCourseMatchTechVo();
			BeanUtils.copyProperties(c, vo);
			voList.add(vo);
		});
		return voList;
	}

	@Override
	public Boolean save(List<TcCourseMatchTechDto> courseMatchTechDtoList) {
		// This is a one-element array because a lambda cannot reassign a local. The &= evaluates
		// both sides, so every row is still written after a false, and the flag stays false once
		// any write returns false. For writes returning true, true, false the result is false, and
		// an empty list returns true.
		boolean[] allSaved = {true};
		courseMatchTechDtoList.stream().forEach(c -> {
			TcCourseMatchTechEntity entity = CglibUtil.copy(c, TcCourseMatchTechEntity.class);
			allSaved[0] &= this.persist(entity, ActionTypeEnum.ADD);
		});
		return allSaved[0];
	}

	@Override
	public Boolean update(List<TcCourseMatchTechDto> courseMatchTechDtoList) {
		boolean[] allUpdated = {true};
		courseMatchTechDtoList.stream().forEach(c -> {
			TcCourseMatchTechEntity entity = CglibUtil.copy(c, TcCourseMatchTechEntity.class);
			allUpdated[0] &= this.persist(entity, ActionTypeEnum.UPDATE);
		});
		return allUpdated[0];
	}

	@Override
	public Boolean delete(Long id) {
		return this.removeById(id);
	}

	/**
	 * ADD and IMPORT both insert and UPDATE updates by the entity's id. Any other action type
	 * throws a BusinessException with ACTION_TYPE_ERROR.
	 */
	private Boolean persist(TcCourseMatchTechEntity entity, ActionTypeEnum actionTypeEnum) {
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
