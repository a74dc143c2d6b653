/*
 * Declares the generic Elasticsearch service for entity type T: saving, updating, deleting and
 * reading entities, with ids of type Long for lookup and bulk removal.
 */
package com.syrirel.teach.es.service;

import java.util.List;

/**
 *
 * @description: es基础服务接口,实现增加删除,修改,查询
 */
public interface BaseEsService<T> {

    /**
     * 阻塞模式
     */
    void save(T t);

    /**
     * 阻塞模式
     */
    void batchSave(List<T> tList);

    /**
     * 根据id删除
     */
    void delete(T t);

    /**
     * 根据id删除
     */
    void deleteAll(List<T> tList);

    /**
     * 根据id删除
     */
    void deleteByIds(List<Long> idList);

    /**
     * 修改
     */
    void update(T t);

    /**
     * 批量修改
     */
    void batchUpdate(List<T> tList);

    /**
     * 查询全部
     */
    List<T> queryAll();

    /**
     * 根据id查询
     */
    T getById(Long id);


    /**
     * Takes no argument, so unlike delete, deleteAll and deleteByIds it is not limited to entities
     * or ids given by the caller.
     */
    void delAll();
}
