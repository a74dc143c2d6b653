/*
 * Declares the generic query, insert, update, delete and bean-conversion operations that
 * BaseService implements for entity type T.
 */
package com.syrirel.teach.commons.support;

import java.util.List;
import java.util.function.BiConsumer;

import org.apache.ibatis.session.RowBounds;
import org.springframework.transaction.annotation.Transactional;

public interface IService<T> {

    List<T> queryList(T record);

    T selectByKey(Object key);

    List<T> selectAll();

    T selectOne(T enti);

    /**
     * Takes a primitive long key. Unlike selectByKey, this is the lookup that goes through the
     * cache.
     */
    T getById(long id);

    int selectCount(T record);

    int create(T record);

    /**
     * batchSave and batchDelete are declared transactional with rollback on any Exception, so a
     * failure partway through is meant to undo the whole batch.
     */
    @Transactional(rollbackFor = Exception.class)
    int batchSave(List<T> list);

    int update(T entity);

    int delete(T record);

    @Transactional(rollbackFor = Exception.class)
    int batchDelete(List<T> list);

    int deleteByKey(Object key);

    List<T> selectByRowBounds(T record, RowBounds rowBounds);

    List<T> selectByExample(Object example);

    <S,T> T convertOne(Class<S> source, Class<T> target, S view, BiConsumer<S, T> consumer);

    <S,T> List<T> convertList(Class<S> source, Class<T> target, List<S> list, BiConsumer<S, T> consumer);

}
