package com.syrirel.teach.commons.mybatis.data;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据删除
 *
 * @param <T> 实体记录
 * @param <U> Example
 * @param <K> 主键ID
 */
public interface DeleteRepository<T, U, K> {

    /**
     * 删除记录
     *
     * @param id 主键值
     * @return 影响记录数
     */
    int deleteById(@Param("id") K id);

    /**
     * 删除记录
     *
     * @param example 实体查询条件
     * @return 影响记录数
     */
    int deleteByExample(@Param("example") U example);

    /**
     * 删除记录(IN)
     *
     * @param records 记录
     * @return 影响记录数
     */
    int deleteIn(@Param("records") List<T> records);

}
