/*
 * Puts a Redis read-through cache in front of the inherited getById and clears it on editById,
 * with one key per entity class and id. Both methods take the entity class from the second type
 * argument of the runtime class's generic superclass. A subclass must therefore extend this class
 * directly with concrete type arguments. getById returns the cached JSON if there is any;
 * otherwise it loads the row from the database and stores it. editById deletes the key before and
 * after the database update.
 */
package com.syrirel.teach.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.mybatis.data.CrudRepository;
import com.syrirel.teach.commons.mybatis.service.AbstractCrudService;
import com.syrirel.teach.commons.mybatis.service.CrudService;

import java.lang.reflect.ParameterizedType;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 通用服务 通过id查询只有存redis
 * @param <Dao>
 * @param <Po>
 * @param <Example>
 * @param <Type>
 */
@Service
public abstract class GetByIdCacheService<Dao extends CrudRepository<Po, Example, Type>, Po, Example, Type>
        extends AbstractCrudService<Dao, Po, Example, Type> implements CrudService<Po, Example, Type> {

    private static final Logger log = LoggerFactory.getLogger(GetByIdCacheService.class);

    @Resource
    private IRedisService redisServer;

    /**
     * The two placeholders take the entity's simple class name and the id; for entity class
     * com.x.TkQuestionPackage and id 7 the key is get_by_id_TkQuestionPackage_7.
     */
    private static final String CACHE_PREFIX = "get_by_id_%s_%s";

    @Override
    public int editById(Po record) {
        // The cast throws ClassCastException when the runtime class's superclass is not
        // parameterized, as happens for a subclass of a concrete subclass.
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<Po> tClass = (Class<Po>) pt.getActualTypeArguments()[1];
        // The record goes through JSON so that its "id" property can be read as a Long whatever
        // the entity type is.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(record));
        Long id = jsonObject.getLong("id");
        if (id == null) {
            throw new RuntimeException("editById record id is null");
        }
        String cacheKey = String.format(CACHE_PREFIX, StringUtils.substringAfterLast(tClass.getName(), "."), id);
        // The cache entry is dropped before the database write and again after it, so a reader
        // that refills it between these steps does not leave the old row cached.
        redisServer.delKey(cacheKey);
        // This read runs straight after the delete; a non-null value means the delete did not take
        // effect, and the update is stopped before the database is touched.
        String cacheValue = redisServer.getInfo(cacheKey);
        if (cacheValue != null) {
            throw new RuntimeException("editById cache no delete cacheKey:" + cacheKey);
        }
        int result = super.editById(record);
        redisServer.delKey(cacheKey);
        return result;
    }

    @Override
    public Po getById(Type id) {
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<Po> tClass = (Class<Po>) pt.getActualTypeArguments()[1];
        String cacheKey = String.format(CACHE_PREFIX, StringUtils.substringAfterLast(tClass.getName(), "."), id);
        // A missing or empty value counts as a miss.
        String cacheValue = redisServer.getInfo(cacheKey);
        if (StringUtils.isNotEmpty(cacheValue)) {
            return JSON.parseObject(cacheValue, tClass);
        }
        Po po = super.getById(id);
        // Only rows that are found are cached, so lookups for an absent id reach the database
        // every time; entries are written with no expiry.
        if (po != null) {
            redisServer.setInfo(cacheKey, JSON.toJSONString(po));
            return po;
        }
        return null;
    }

}
