package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.Duration;

/**
 * <p>
 * 学制表 Mapper 接口
 * </p>
 *
 */
public interface DurationMapper extends IBaseMapper<Duration> {

}
