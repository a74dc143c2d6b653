package com.syrirel.teach.commons.mybatis.service;

import java.util.List;

/**
 * 修改业务逻辑
 *
 * @param <T> 实体记录
 * @param <U> Example
 */
public interface EditService<T, U> {

    /**
     * 更新(根据主键)
     *
     * @param record 实体记录
     * @return 影响记录数
     */
    int editById(T record);

    /**
     * 更新
     *
     * @param record  实体记录
     * @param example 查询条件
     * @return 影响记录数
     */
    int editByExample(T record, U example);

    /**
     * 更新(批量更新)
     *
     * @param records 实体记录集合
     * @return 影响记录数
     */
    int batchEdit(List<T> records);

}
