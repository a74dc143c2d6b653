package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.Stage;

/**
 * <p>
 * 学段表 Mapper 接口
 * </p>
 *
 */
public interface StageMapper extends IBaseMapper<Stage> {

}
