package com.syrirel.teach.commons.mytatis;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.common.MySqlMapper;

/**
 * Mapper 映射
 *
 */
public interface MyMapper<T> extends Mapper<T>, MySqlMapper<T> {
}
