/*
 * MyBatis mapper for AreaInfo records: it inherits the generic IBaseMapper operations and adds one
 * condition query that returns AreaUcVo rows built from an AreaNewQueryDto.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.system.AreaNewQueryDto;
import com.syrirel.teach.provider.system.model.entity.system.AreaInfo;
import com.syrirel.teach.provider.system.model.vo.system.AreaUcVo;

import java.util.List;

public interface AreaMapper extends IBaseMapper<AreaInfo>{
	/**
	 * 按条件查询地区
	 *
	 * @param param  条件信息
	 */
	List<AreaUcVo> listArea(AreaNewQueryDto param);
}
