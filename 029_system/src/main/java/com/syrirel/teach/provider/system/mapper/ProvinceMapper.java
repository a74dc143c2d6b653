/*
 * Mapper interface that declares no methods of its own; every operation comes from IBaseMapper.
 */
package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.Duration;

public interface ProvinceMapper extends IBaseMapper<Duration> {

}
