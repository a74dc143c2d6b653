package com.syrirel.teach.commons.mybatis;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.common.MySqlMapper;

/**
 * tk.mybatis提供的mapper
 */
public interface MyMapper<T> extends Mapper<T>, MySqlMapper<T> {

}
