package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.DurationStage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 学制-学段映射表 Mapper 接口
 * </p>
 *
 */
public interface DurationStageMapper extends IBaseMapper<DurationStage> {

	/**
	 * 删除学段信息
	 * @param durationIds
	 */
	Boolean deleteByDurationIds(@Param("durationIds") List<Long> durationIds);

}
