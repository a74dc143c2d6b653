package com.syrirel.teach.commons.mybatis.service;

import java.util.List;

/**
 * 添加业务逻辑
 *
 * @param <T> 实体记录
 */
public interface AddService<T> {

    /**
     * 添加记录
     *
     * @param record 实体记录
     * @return 所影响的记录数量
     */
    int add(T record);

    /**
     * 添加记录(批量)
     *
     * @param records 实体记录集合
     * @return 所影响的记录数量
     */
    int batchAdd(List<T> records);

    /**
     * 添加记录(批量)
     *
     * @param records 实体记录集合(唯一键或主键重复时更新)
     * @return 所影响的记录数量
     */
    int batchAddOnDuplicateKey(List<T> records);

}
