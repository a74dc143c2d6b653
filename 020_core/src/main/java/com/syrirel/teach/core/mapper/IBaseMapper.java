package com.syrirel.teach.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.common.entity.BaseEntity;

/**
 * @description: 基础mapper
 */
public interface IBaseMapper<T extends BaseEntity> extends BaseMapper<T> {

}
