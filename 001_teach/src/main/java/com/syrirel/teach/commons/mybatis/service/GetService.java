package com.syrirel.teach.commons.mybatis.service;

import com.syrirel.teach.commons.mybatis.pager.PageInfo;

import java.util.List;

/**
 * 查询数据 业务逻辑
 *
 * @param <T> 实体记录
 * @param <U> Example
 * @param <K> 主键ID
 */
public interface GetService<T, U, K> {

    /**
     * 判断数据是否存在
     *
     * @param example 实体记录查询条件
     * @return true：存在, false：不存在
     */
    boolean exists(U example);

    /**
     * 查询(根据单个主键查询)
     *
     * @param id 主键值
     * @return 实体记录
     */
    T getById(K id);

    /**
     * 查询(根据条件查询)
     *
     * @param example 实体查询条件
     * @return 实体记录集合
     */
    List<T> getByExample(U example);

    /**
     * 查询(查询所有记录)
     *
     * @return 实体记录集合
     */
    List<T> getAll();

    /**
     * 查询(查询一条记录)
     *
     * @param example 实体查询条件
     * @return 实体记录
     */
    T getOneByExample(U example);

    /**
     * 查询(查询 IN 匹配到的记录)
     *
     * @param records 实体记录
     * @return 实体记录集合
     */
    List<T> getIn(List<T> records);

    /**
     * 分页查询(查询所有记录)
     *
     * @param pageInfo 分页配置
     * @return 实体记录集合
     */
    List<T> getByPage(PageInfo pageInfo);

    /**
     * 分页查询(指定排序)
     *
     * @param pageInfo 分页配置
     * @param orderBy  排序字段
     * @param sort     排序方式
     * @return 实体记录集合
     */
    List<T> getByPage(PageInfo pageInfo, String orderBy, String sort);

    /**
     * 分页查询
     *
     * @param pageInfo 分页配置
     * @param example  实体查询条件
     * @return 实体记录集合
     */
    List<T> getByPage(PageInfo pageInfo, U example);

}
