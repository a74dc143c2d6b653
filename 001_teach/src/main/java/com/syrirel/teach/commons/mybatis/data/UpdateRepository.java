package com.syrirel.teach.commons.mybatis.data;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 更新数据
 *
 * @param <T> 实体记录
 * @param <U> Example
 */
public interface UpdateRepository<T, U> {

    /**
     * 更新(根据主键)
     *
     * @param record 实体记录
     * @return 影响记录数
     */
    int updateById(@Param("record") T record);

    /**
     * 更新
     *
     * @param record  实体记录
     * @param example 查询条件
     * @return 影响记录数
     */
    int updateByExample(@Param("record") T record, @Param("example") U example);

    /**
     * 更新(批量更新)
     *
     * @param records 实体记录集合
     * @return 影响记录数
     */
    int batchUpdate(@Param("records") List<T> records);

}
