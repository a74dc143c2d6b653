package com.syrirel.teach.commons.mybatis.service;

import java.util.List;

/**
 * 删除业务逻辑
 *
 * @param <T> 实体记录
 * @param <U> Example
 * @param <K> 主键ID
 */
public interface RemoveService<T, U, K> {

    /**
     * 删除记录
     *
     * @param id 主键值
     * @return 影响记录数
     */
    int removeById(K id);

    /**
     * 删除记录
     *
     * @param example 实体查询条件
     * @return 影响记录数
     */
    int removeByExample(U example);

    /**
     * 删除记录(IN)
     *
     * @param records 实体记录集合
     * @return 影响记录数
     */
    int removeIn(List<T> records);

}
