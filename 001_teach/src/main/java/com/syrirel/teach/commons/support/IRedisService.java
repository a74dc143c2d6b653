/*
 * Declares the Redis operations offered to callers: plain string values, JSON-backed lists and
 * maps, blocking list pops, sets, counters, sorted sets and hashes. BaseDao uses only setInfo,
 * getInfo and delKey, for its per-entity cache.
 */
package com.syrirel.teach.commons.support;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IRedisService {
    /**
     * RedisService stores the value with no expiry; setValue is the variant with a time-to-live.
     */
    void setInfo(String key, String data);

    String getInfo(String key);

    void convertAndSend(String channel, Object message);

    /**
     * RedisService reads expire as minutes.
     */
    void setValue(String key, String value, long expire);

    <T> List<T> getList(String key, Class<T> clazz);

    <T> void setList(String key, List<T> list);

    <T> Map<T, T> getMap(String key);

    <T> void setMap(String key, Map<T, T> map);

    <T> T blpop(String key, Duration timeout, Class<T> clazz);

    <T> T brpop(String key, Duration timeout, Class<T> clazz);

    <T> Long lpush(String key, T value);

    <T> Long rpush(String key, T value);

    /**
     * 从SET中获取所有成员
     *
     * @param key
     * @return
     */
    Set<String> getAllFromSet(String key);

    /**
     * 存入集合
     *
     * @param key
     * @param values
     */
    Long addToSet(String key, String... values);

    /**
     * 移除
     *
     * @param key
     */
    void delKey(String key);

    /**
     * 递增KEY
     *
     * @param key
     * @return
     */
    Long incr(String key, long delta);

    /**
     * RedisService passes on any exception of the increment.
     */
    Long hIncr(String key, String item, long delta);

    void zAdd(String key, String value, double score);

    long zSize(String key);

    /**
     * RedisService returns 0 from zRank, zRevRank and zRemove when Redis replies null, so a rank
     * of 0 can also mean the member is absent.
     */
    long zRank(String key, String value);

    long zRevRank(String key, String value);

    long zRemove(String key, String value);

    Set<String> zRange(String key, long start, long end);

    Set<String> reverseRange(String key, long start, long end);

    Set<String> reverseRangeByScore(String key, double min, double max, long count);

    Double score(String key, String value);

    Long removeRangeByScore(String key, double start, double end);

    boolean exists(String key);

    void setHash(String key, Map map);
}
