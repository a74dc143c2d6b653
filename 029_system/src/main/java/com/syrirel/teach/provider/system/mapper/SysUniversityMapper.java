package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.system.SysUniversity;

/**
 * <p>
 * 部属高校表 Mapper 接口
 * </p>
 *
 */
public interface SysUniversityMapper extends IBaseMapper<SysUniversity> {

}
