/*
 * Gives entity DAOs a shared layer over tk.mybatis mappers and adds a Redis read-through cache for
 * lookups by primary key. The entity class comes from the subclass's generic superclass when an
 * instance is built. From it come the cache key prefix and the name of its @Id field. getById
 * fills the cache on a miss; update, delete, batchDelete and deleteByKey evict the id's entry,
 * while create and batchSave leave Redis alone. The other queries pass straight to the mapper, and
 * the convert methods copy beans with cglib's BeanCopier.
 */
package com.syrirel.teach.commons.support;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.annotation.NoCache;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.mybatis.MyMapper;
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

public abstract class BaseDao<T> implements IDao<T> {
    private static final Logger log = LoggerFactory.getLogger(BaseDao.class);
    /**
     * With required=false, the field stays null when no matching mapper bean exists, and the
     * mapper-backed methods then cannot run.
     */
    @Autowired(required = false)
    protected Mapper<T> mapper;
    @Autowired(required = false)
    protected MyMapper<T> myMapper;

    @Resource
    private IRedisService redisServer;

    public Mapper<T> getMapper(){
        return mapper;
    }

    public MyMapper<T> getMyMapper() {
        return myMapper;
    }
    /**
     * 缓存KEY
     */
    private Class<T> entityClass = (Class<T>) ReflectionUtils.getSuperClassGenricType(getClass());
    /**
     * Field initializers run during construction, before injection; for an entity class named User
     * the prefix is "table_user_", so id 42 is cached under "table_user_42".
     */
    private String redisCacheKey = "table_" + entityClass.getSimpleName().toLowerCase() + "_";
    private String idName = ReflectionUtils.getAnnotatedFieldName(entityClass, Id.class);

    public List<T> queryList(T record) {

        return mapper.select(record);
    }

    public T selectByKey(Object key) {
        return mapper.selectByPrimaryKey(key);
    }

    public List<T> selectAll() {
        return mapper.selectAll();
    }

    public T selectOne(T record) {
        return mapper.selectOne(record);
    }

    /**
     * 按主键查询，实体未标注NoCache时优先读取redis缓存
     *
     * @param id
     * @return
     */
    public T getById(long id) {
        Class<T> tClass = (Class<T>) ReflectionUtils.getSuperClassGenricType(getClass());
        // An entity class annotated with NoCache bypasses Redis for both reading and filling.
        NoCache nonCache = entityClass.getAnnotation(NoCache.class);
        if (nonCache != null) {
            return mapper.selectByPrimaryKey(id);
        } else {
            String cacheKey = redisCacheKey + id;
            // 从redis查询数据
            String cacheValue = redisServer.getInfo(cacheKey);
            // redis中存在数据直接返回
            if (StrUtil.isNotEmpty(cacheValue)) {
                log.info("---get from cache:id=" + id);
                // A null or empty cached string counts as a miss; a hit is parsed back by fastjson
                // into the entity class.
                return JSON.parseObject(cacheValue, tClass);
            } else {
                T po = mapper.selectByPrimaryKey(id);
                // Only rows that were found are cached, and setInfo writes with no expiry, so an
                // entry lives until an update or delete evicts it, while a missing id reaches the
                // database on every call.
                if (po != null) {
                    redisServer.setInfo(cacheKey, JSON.toJSONString(po));
                    return po;
                }
            }
        }
        return null;
    }

    public int selectCount(T record) {
        return mapper.selectCount(record);
    }

    public int create(T record) {
        return mapper.insertSelective(record);
    }

    // 多个保存
    public int batchSave(List<T> list) {
        int result = 0;
        for (T record : list) {
            // Counts are summed as the mapper returns them; an exception from any insert ends the
            // loop, so later records are not attempted.
            int count = mapper.insertSelective(record);
            result += count;
        }
        return result;
    }

    /**
     * The id is read from the entity's JSON property named by its @Id field (or "id" when none is
     * annotated). The cache entry is evicted after the database update. Any eviction error is only
     * logged.
     */
    public int update(T entity) {
        int result = mapper.updateByPrimaryKey(entity);
        try {
            // Round-tripping through JSON reads the id property without needing the entity's
            // getter.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));
            long id = 0;
            id = jsonObject.getLong(cacheIdName());
            redisServer.delKey(redisCacheKey + id);
            log.info("---delete from cache:id=" + id);
        } catch (Exception e) {
            log.error("redis delete error", e);
        }
        return result;
    }

    private String cacheIdName() {
        return StrUtil.isNotEmpty(idName) ? idName : "id";
    }

    public int delete(T record) {
        try {
            // Eviction happens before the database delete, and the key matches getById's only if
            // the record serializes with its id property set.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(record));
            Long id = jsonObject.getLong(cacheIdName());
            redisServer.delKey(redisCacheKey + id);
            log.info("---delete from cache:id=" + id);
        } catch (Exception e) {
            log.error("redis delete error", e);
        }

        return mapper.delete(record);
    }

    public int batchDelete(List<T> list) {
        int result = 0;
        for (T record : list) {
            int count = delete(record);
            // A count below one ends the loop with an exception; earlier records have already gone
            // through delete, including cache eviction, by then.
            if (count < 1) {
                log.error("删除数据失败");
                throw new BusinessException(null);
            }
            result += count;
        }
        return result;
    }

    public int deleteByKey(Object key) {
        try {
            // The key is appended as given, so a Long 42 yields the same "table_user_42" entry
            // that getById uses.
            redisServer.delKey(redisCacheKey + key);
            log.info("---delete from cache:id=" + redisCacheKey + key);
        } catch (Exception e) {
            log.error("redis delete error", e);
        }
        return mapper.deleteByPrimaryKey(key);
    }

    public List<T> selectByRowBounds(T record, RowBounds rowBounds) {
        return mapper.selectByRowBounds(record, rowBounds);
    }

    public List<T> selectByExample(Object example) {
        return mapper.selectByExample(example);
    }


    /**
     * 转换单个
     *
     * @param source   ---实体类
     * @param target   ---VO
     * @param view
     * @param consumer
     * @param <S>
     * @param <T>
     * @return
     */
    public <S, T> T convertOne(Class<S> source, Class<T> target, S view, final BiConsumer<S, T> consumer) {
        // S and T are the method's own type parameters and shadow the class's T, so target can be
        // any class; the copier is rebuilt on each call, without a converter, and copies only
        // properties whose names and types match.
        final BeanCopier copier = BeanCopier.create(source, target, false);
        return ConvertUtils.copyOne(view, target, consumer, copier);
    }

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
    public <S, T> List<T> convertList(Class<S> source, Class<T> target, List<S> list, final BiConsumer<S, T> consumer) {
        final BeanCopier copier = BeanCopier.create(source, target, false);

        // Every element goes through one shared copier, and elements that the mapping turns into
        // null are dropped, so the list can be shorter than the input.
        return list.stream()
                .map(ConvertUtils.copyMapper(target, consumer, copier))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }
}
