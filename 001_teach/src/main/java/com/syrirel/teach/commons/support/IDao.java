package com.syrirel.teach.commons.support;

import java.util.List;
import java.util.function.BiConsumer;

import org.apache.ibatis.session.RowBounds;
import org.springframework.transaction.annotation.Transactional;

/**
 * BaseDao implements this contract.
 */
public interface IDao<T> {

    List<T> queryList(T record);

    T selectByKey(Object key);

    List<T> selectAll();

    T selectOne(T record);

    /**
     * Unlike selectByKey, this may be answered from the Redis cache.
     */
    T getById(long id);

    int selectCount(T record);

    /**
     * The batch methods below roll back on any Exception, including checked ones, when called
     * through a Spring transactional proxy.
     */
    int create(T record);

    // 多个保存
    @Transactional(rollbackFor = Exception.class)
    int batchSave(List<T> list);

    int update(T record);

    int delete(T record);

    // 多个删除
    @Transactional(rollbackFor = Exception.class)
    int batchDelete(List<T> list);

    int deleteByKey(Object key);

    List<T> selectByRowBounds(T record, RowBounds rowBounds);

    List<T> selectByExample(Object example);

    /**
     * 转换单个
     *
     * @param source
     * @param target
     * @param view
     * @param consumer
     * @param <S>
     * @param <T>
     * @return
     */
    <S, T> T convertOne(Class<S> source, Class<T> target, S view, final BiConsumer<S, T> consumer);

    /**
     * 转换多个
     *
     * @param source
     * @param target
     * @param list
     * @param consumer
     * @param <S>
     * @param <T>
     * @return
     */
    <S, T> List<T> convertList(Class<S> source, Class<T> target, List<S> list, final BiConsumer<S, T> consumer);
}
