package com.syrirel.teach.commons.mybatis.data;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 添加记录
 *
 * @param <T> 实体记录
 */
public interface InsertRepository<T> {

    /**
     * 添加记录
     *
     * @param record 实体记录
     * @return 所影响的记录数量
     */
    int insert(@Param("record") T record);

    /**
     * 添加记录(批量)
     *
     * @param records 实体记录集合
     * @return 所影响的记录数量
     */
    int batchInsert(@Param("records") List<T> records);
    
    /**
     * 添加记录(批量)
     *
     * @param records 实体记录集合
     * @return 所影响的记录数量
     */
    int batchInsertOnDuplicateKey(@Param("records") List<T> records);
  
}
