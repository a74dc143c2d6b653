package com.syrirel.teach.cache;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description: redis 服务接口
 */
public interface IRedisService {
    /**
     * Plain set with no expiry.
     */
    void setInfo(String key, String data);

    String getInfo(String key);

    void convertAndSend(String channel, Object message);

    /**
     * In RedisServiceImpl, expire is in minutes.
     */
    void setValue(String key, String value, long expire);

    <T> List<T> getList(String key, Class<T> clazz);

    <T> void setList(String key, List<T> list);

    <T> Map<T, T> getMap(String key);

    <T> void setMap(String key, Map<T, T> map);

    /**
     * 阻塞等待获取左侧元素
     * @param key
     * @param timeout 等待时间
     * @param clazz
     * @param <T>
     * @return
     */
    <T> T blpop(String key, Duration timeout, Class<T> clazz);

    /**
     * 阻塞等待获取右侧元素
     * @param key
     * @param timeout
     * @param clazz
     * @param <T>
     * @return
     */
    <T> T brpop(String key, Duration timeout, Class<T> clazz);

    /**
     * 在给定 key 中的列表头部插入一个值。
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    <T> Long lpush(String key, T value);

    /**
     * 在给定 key 中的列表尾端插入一个值。
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    <T> Long rpush(String key, T value);

    /**
     * 获取指定set集合数据
     * @param key
     * @return
     */
    Set<String> getAllFromSet(String key);

    /**
     * 添加数据到set集合中
     * @param key
     * @param values
     * @return
     */
    Long addToSet(String key, String... values);

    /**
     * 删除缓存
     * @param key key
     */
    void delKey(String key);

    /**
     * RedisServiceImpl passes on any exception of the Redis call.
     */
    Long incr(String key, long delta);

    /**
     * hIncr
     * @param id
     * @param fieldKey
     * @param score
     * @return
     */
    Long hIncr(String id, String fieldKey, long score);

    void zAdd(String key, String value, double score);

    long zSize(String key);

    /**
     * In RedisServiceImpl, an absent member gives 0, the same as the first position.
     */
    long zRank(String key, String value);

    /**
     * An absent member gives 0 here too.
     */
    long zRevRank(String key, String value);

    long zRemove(String key, String value);

    Set<String> zRange(String key, long start, long end);

    Set<String> reverseRange(String key, long start, long end);

    /**
     * Highest scores first, with at most count results starting at offset 0.
     */
    Set<String> reverseRangeByScore(String key, double min, double max, long count);

    Double score(String key, String value);

    Long removeRangeByScore(String key, double min, double max);

    /**
     * In RedisServiceImpl, ttl is in milliseconds when positive. It returns false only when the
     * key already holds a value.
     */
    boolean lock(String key, int ttl);

    /**
     * Deletes the key whatever value it holds.
     */
    boolean unlock(String key);

}
