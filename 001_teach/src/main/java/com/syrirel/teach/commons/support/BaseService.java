/*
 * Generic CRUD service over a tk.mybatis Mapper for entity type T, with a Redis cache keyed by
 * primary key. At construction it resolves the entity class from the subclass, builds a cache-key
 * prefix from that class's name, and finds the field annotated with Id. getById reads through the
 * cache and fills it. update, delete and deleteByKey remove the matching cache entries. convertOne
 * and convertList copy beans with cglib's BeanCopier.
 */
package com.syrirel.teach.commons.support;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.annotation.NoCache;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.ConvertUtils;
import com.syrirel.teach.commons.util.ReflectionUtils;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.persistence.Id;

import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;

import tk.mybatis.mapper.common.Mapper;

public abstract class BaseService<T> implements IService<T> {
    private static final Logger log = LoggerFactory.getLogger(BaseService.class);

    /**
     * Injection is optional, so mapper stays null when no matching Mapper<T> bean exists; every
     * data method here calls it.
     */
    @Autowired(required = false)
    protected Mapper<T> mapper;

    public Mapper<T> getMapper() {
        return mapper;
    }

    @Resource
    private IRedisService redisServer;

    /**
     * Field initializers run in declaration order, so entityClass must be set before redisCacheKey
     * and idName, which both read it.
     */
    private Class<T> entityClass = ReflectionUtils.getSuperClassGenricType(getClass());

    /**
     * For an entity class named Course this gives "table_course_", and id 7 then caches under
     * "table_course_7".
     */
    private String redisCacheKey = "table_" + entityClass.getSimpleName().toLowerCase() + "_";

    /**
     * When no field is found and this is null, update and delete read the property "id" instead.
     */
    private String idName = ReflectionUtils.getAnnotatedFieldName(entityClass, Id.class);


    @Override
    public List<T> queryList(T record) {
        return mapper.select(record);
    }

    @Override
    public T selectByKey(Object key) {
        return mapper.selectByPrimaryKey(key);
    }

    @Override
    public List<T> selectAll() {
        return mapper.selectAll();
    }

    @Override
    public T selectOne(T record) {
        return mapper.selectOne(record);
    }

    @Override
    //返回一条记录
    public T getById(long id) {

        Class<T> tClass = ReflectionUtils.getSuperClassGenricType(getClass());
        // Entity classes annotated with NoCache skip Redis and always read the database.
        NoCache nonCache = entityClass.getAnnotation(NoCache.class);
        if (nonCache != null) {
            return mapper.selectByPrimaryKey(id);
        }

        //拼接缓存key，默认_id为缓存key
        String cacheKey = redisCacheKey + id;
        String cacheValue = redisServer.getInfo(cacheKey);
        // A missing or empty cached value counts as a miss and falls through to the database.
        if (StrUtil.isNotEmpty(cacheValue)) {
            log.info("---get from cache:id=" + id);
            return JSON.parseObject(cacheValue, tClass);
        }

        //获取数据
        T po = mapper.selectByPrimaryKey(id);
        // A null result is not cached, so an absent id reaches the database on every call.
        if (po != null) {
            //存入缓存
            redisServer.setInfo(cacheKey, JSON.toJSONString(po));
            return po;
        }
        return null;
    }

    @Override
    public int selectCount(T record) {
        return mapper.selectCount(record);
    }

    @Override
    public int create(T record) {

        return mapper.insertSelective(record);
    }

    @Override
    public int batchSave(List<T> list) {
        // Records are inserted one by one with insertSelective and the affected counts summed; an
        // empty list returns 0.
        int result = 0;
        for (T record : list) {
            int count = mapper.insertSelective(record);
            result += count;
        }
        return result;
    }


    @Override
    public int update(T entity) {
        int result = mapper.updateByPrimaryKey(entity);
        //删除缓存
        try {
            // The cache key comes from the serialized primary key property; any failure here is
            // only logged, since the database update has already run.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));
            // The entity is serialized to JSON to read its key. If that property is absent,
            // getLong returns null and unboxing throws, which the catch only logs.
            long id = jsonObject.getLong(idName != null ? idName : "id");

            // The cache entry is removed after the row is written, so the next getById reloads
            // it.
            redisServer.delKey(redisCacheKey + id);
            log.info("---delete from cache:id=" + id);
        } catch (Exception e) {
            log.error("redis delete error", e);
        }

        return result;
    }

    @Override
    public int delete(T record) {
        // Matching rows are read before the delete, because their ids are needed to evict cache
        // entries once the rows are gone.
        List<T> rows = mapper.select(record);
        int result = mapper.delete(record);

        //删除缓存
        try {
            // As in update, a cache failure is logged and does not undo the delete.
            for (T row : rows) {
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(row));
                Long id = jsonObject.getLong(idName != null ? idName : "id");
                redisServer.delKey(redisCacheKey + id);
                log.info("---delete from cache:id=" + id);
            }
        } catch (Exception e) {
            log.error("redis delete error", e);
        }

        return result;
    }

    @Override
    public int batchDelete(List<T> list) {
        int result = 0;
        for (T record : list) {
            // Each record goes through delete, so its cache entries are evicted too. A record that
            // deletes nothing throws BusinessException, which the rollbackFor declaration on
            // IService covers.
            int count = delete(record);
            if (count < 1) {
                log.error("删除数据失败");
                throw new BusinessException(null);
            }

            result += count;
        }
        return result;
    }

    @Override
    public int deleteByKey(Object key) {
        //删除缓存
        try {
            // The cache entry is removed before the database delete. The key is appended as-is, so
            // it must print the same way as the long id used by getById.
            redisServer.delKey(redisCacheKey + key);
            log.info("---delete from cache:id=" + redisCacheKey + key);
        } catch (Exception e) {
            log.error("redis delete error", e);
        }
        return mapper.deleteByPrimaryKey(key);
    }

    @Override
    public List<T> selectByRowBounds(T record, RowBounds rowBounds) {
        return mapper.selectByRowBounds(record, rowBounds);
    }

    @Override
    public List<T> selectByExample(Object example) {
        return mapper.selectByExample(example);
    }

    @Override
    public <S,T> T convertOne(Class<S> source, Class<T> target, S view, BiConsumer<S, T> consumer) {
        // The copier is built on every call with no converter, so only matching property names and
        // types are copied.
        BeanCopier copier = BeanCopier.create(source, target, false);
        return ConvertUtils.copyOne(view, target, consumer, copier);
    }

    @Override
    public <S, T> List<T> convertList(Class<S> source, Class<T> target, List<S> list, BiConsumer<S, T> consumer) {
        BeanCopier copier = BeanCopier.create(source, target, false);
        // Null results from the mapping function are filtered out, so the returned list can be
        // shorter than the input.
        return list.stream().map(ConvertUtils.copyMapper(target, consumer, copier)).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
