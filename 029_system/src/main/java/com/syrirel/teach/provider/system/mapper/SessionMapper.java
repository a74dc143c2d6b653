package com.syrirel.teach.provider.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.system.model.entity.edu.Session;

/**
 * <p>
 * 届次表 Mapper 接口
 * </p>
 *
 */
public interface SessionMapper extends BaseMapper<Session> {

}
