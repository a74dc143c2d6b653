/*
 * Serves course outlines. Reads go through the mapper, by one course id or by a list of ids.
 * Writes copy a DTO into an entity and pass it to persist, which inserts or updates it by action
 * type. getByCourseId converts each entity into a VO, while listByCourseIds returns the mapper's
 * VOs as they come. TcCourseServiceImpl uses both reads and the save and update calls when it
 * assembles and stores courses.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.mapper.TcCourseOutlineMapper;
import com.syrirel.teach.model.dto.TcCourseOutlineDto;
import com.syrirel.teach.model.entity.TcCourseOutlineEntity;
import com.syrirel.teach.model.vo.TcCourseOutlineVo;
import com.syrirel.teach.service.TcCourseOutlineService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class TcCourseOutlineServiceImpl extends BaseServiceImpl<TcCourseOutlineMapper, TcCourseOutlineEntity> implements TcCourseOutlineService {

	private static final Logger log = LoggerFactory.getLogger(TcCourseOutlineServiceImpl.class);

	@Resource
	TcCourseOutlineMapper tcCourseOutlineMapper;

	@Override
	public List<TcCourseOutlineVo> getByCourseId(Long courseId) {
		// A null id fails here with an IllegalArgumentException carrying the detail-id message,
		// before any query runs.
		Assert.notNull(courseId, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
		List<TcCourseOutlineEntity> entityList = tcCourseOutlineMapper.list(courseId);
		List<TcCourseOutlineVo> voList = new ArrayList<>();
		entityList.stream().forEach(c -> {
			TcCourseOutlineVo vo = CglibUtil.copy(c, TcCourseOutlineVo.class);
			voList.add(vo);
		});
		return voList;
	}

	@Override
	public List<TcCourseOutlineVo> listByCourseIds(List<Long> courseIdlist) {
		return tcCourseOutlineMapper.listByCourseIds(courseIdlist);
	}

	@Override
	public Boolean save(TcCourseOutlineDto courseOutlineDto) {
		// The course id is taken from the DTO, so callers must set it before saving, as
		// TcCourseServiceImpl does for new outlines.
		TcCourseOutlineEntity courseOutline = CglibUtil.copy(courseOutlineDto, TcCourseOutlineEntity.class);
		return this.persist(courseOutline, ActionTypeEnum.ADD);
	}

	@Override
	public Boolean update(TcCourseOutlineDto tcCourseOutlineDto) {
		TcCourseOutlineEntity courseOutline = CglibUtil.copy(tcCourseOutlineDto, TcCourseOutlineEntity.class);
		return this.persist(courseOutline, ActionTypeEnum.UPDATE);
	}

	@Override
	public Boolean delete(Long id) {
		return this.removeById(id);
	}

	/**
	 * ADD or IMPORT inserts and UPDATE updates by id. Anything else throws a BusinessException
	 * with ACTION_TYPE_ERROR.
	 */
	private Boolean persist(TcCourseOutlineEntity entity, ActionTypeEnum actionTypeEnum) {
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
