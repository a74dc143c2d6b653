/*
 * Implements IRedisService on Spring's StringRedisTemplate, so every key and stored value is a
 * String. Lists, maps and list pushes are written as fastjson JSON text and parsed back into the
 * requested class on read. Sorted-set methods that return primitives turn a null reply into 0,
 * while the other methods return the template's result unchanged.
 */
package com.syrirel.teach.commons.support;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RedisService implements IRedisService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public void setInfo(String key, String data) {
        stringRedisTemplate.opsForValue().set(key, data);
    }

    @Override
    public String getInfo(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    @Override
    public void convertAndSend(String channel, Object message) {
        stringRedisTemplate.convertAndSend(channel, message);
    }

    @Override
    public void setValue(String key, String value, long expire) {
        // The expiry is in minutes, so expire 30 keeps the key for half an hour.
        stringRedisTemplate.opsForValue().set(key, value, expire, TimeUnit.MINUTES);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key, Class<T> clazz) {
        String value = stringRedisTemplate.opsForValue().get(key);
        // Null or empty text and a JSON array that parses to an empty list both return null rather
        // than an empty list, so callers must check for null.
        if (StrUtil.isNotEmpty(value)) {
            List<T> list = JSONObject.parseArray(value, clazz);
            if (!CollectionUtils.isEmpty(list)) {
                return list;
            }
        }
        return null;
    }

    @Override
    public <T> void setList(String key, List<T> list) {
        stringRedisTemplate.opsForValue().set(key, JSON.toJSONString(list));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Map<T, T> getMap(String key) {
        String value = stringRedisTemplate.opsForValue().get(key);
        if (StrUtil.isNotEmpty(value)) {
            // The map is parsed untyped, so T is unchecked and the entries are whatever fastjson
            // reads from the text; an empty map also returns null.
            Map<T, T> map = JSONObject.parseObject(value, Map.class);
            if (!map.isEmpty()) {
                return map;
            }
        }
        return null;
    }

    @Override
    public <T> void setMap(String key, Map<T, T> map) {
        stringRedisTemplate.opsForValue().set(key, JSON.toJSONString(map));
    }

    public <T> T blpop(String key, Duration timeout, Class<T> clazz) {
        // Blocks for up to timeout; a null reply on timeout or a blank element gives null, and any
        // other element is parsed as JSON into clazz.
        return Optional.ofNullable(stringRedisTemplate.boundListOps(key).leftPop(timeout))
                .filter(CharSequenceUtil::isNotBlank)
                .map(e -> JSON.parseObject(e, clazz))
                .orElse(null);
    }

    public <T> T brpop(String key, Duration timeout, Class<T> clazz) {
        // Takes from the right end instead, so pairing lpush with brpop gives first-in-first-out
        // order.
        return Optional.ofNullable(stringRedisTemplate.boundListOps(key).rightPop(timeout))
                .filter(CharSequenceUtil::isNotBlank)
                .map(e -> JSON.parseObject(e, clazz))
                .orElse(null);
    }

    public <T> Long lpush(String key, T value) {
        // Values are stored as JSON text, so a String is stored with its quotes and should be read
        // back through blpop or brpop with String.class.
        return stringRedisTemplate.boundListOps(key).leftPush(JSON.toJSONString(value));
    }

    public <T> Long rpush(String key, T value) {
        return stringRedisTemplate.boundListOps(key).rightPush(JSON.toJSONString(value));
    }

    @Override
    public Set<String> getAllFromSet(String key) {
        return stringRedisTemplate.boundSetOps(key).members();
    }

    @Override
    public Long addToSet(String key, String... values) {
        return stringRedisTemplate.boundSetOps(key).add(values);
    }

    @Override
    public void delKey(String key) {
        stringRedisTemplate.delete(key);
    }

    /**
     * Redis performs INCRBY atomically on the server. Any exception is passed on to the caller.
     */
    @Override
    public Long incr(String key, long delta) {
        Lock lock = new ReentrantLock();
        try {
            lock.lock();
            // A missing key starts at 0, so incr(key, 3) on a new key returns 3.
            return stringRedisTemplate.opsForValue().increment(key, delta);
        } catch (Exception e) {
            throw e;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setHash(String key, Map map) {
        // Every entry is written into the hash, and fields that already exist are overwritten; the
        // template's string serializers need String keys and values.
        stringRedisTemplate.opsForHash().putAll(key, map);
    }

    @Override
    public Long hIncr(String key, String item, long delta) {
        Lock lock = new ReentrantLock();
        try {
            lock.lock();

            // A missing hash or field starts at 0, so the first hIncr(key, item, 5) returns 5.
            return stringRedisTemplate.opsForHash().increment(key, item, delta);
        } catch (Exception e) {
            throw e;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void zAdd(String key, String value, double score) {
        stringRedisTemplate.opsForZSet().add(key, value, score);
    }

    @Override
    public long zSize(String key) {
        Long size = stringRedisTemplate.opsForZSet().size(key);
        // A null size reply becomes 0.
        return null == size ? 0 : size;
    }

    @Override
    public long zRank(String key, String value) {
        Long rank = stringRedisTemplate.opsForZSet().rank(key, value);
        // Ranks are 0-based, so 0 means both the lowest-scored member and a member that is
        // missing.
        return null == rank ? 0 : rank;
    }

    @Override
    public long zRevRank(String key, String value) {
        Long rank = stringRedisTemplate.opsForZSet().reverseRank(key, value);
        // Counts from the highest score; as in zRank, a missing member also gives 0.
        return null == rank ? 0 : rank;
    }

    @Override
    public long zRemove(String key, String value) {
        Long rank = stringRedisTemplate.opsForZSet().remove(key, value);
        // Holds the number of members removed, not a rank; 0 when nothing matched.
        return null == rank ? 0 : rank;
    }

    @Override
    public Set<String> zRange(String key, long start, long end) {
        // start and end are inclusive 0-based indexes, and negative ones count from the end, so
        // (0, -1) returns the whole set in ascending score order.
        return stringRedisTemplate.opsForZSet().range(key, start, end);
    }

    @Override
    public Set<String> reverseRange(String key, long start, long end) {
        return stringRedisTemplate.opsForZSet().reverseRange(key, start, end);
    }

    @Override
    public Set<String> reverseRangeByScore(String key, double min, double max, long count) {
        // Returns at most count members whose score lies between min and max, highest first,
        // starting at offset 0.
        return stringRedisTemplate.opsForZSet().reverseRangeByScore(key, min, max, 0L, count);
    }

    @Override
    public Double score(String key, String value) {
        // Null when the key or member is absent.
        return stringRedisTemplate.opsForZSet().score(key, value);
    }

    @Override
    public Long removeRangeByScore(String key, double start, double end) {
        return stringRedisTemplate.opsForZSet().removeRangeByScore(key, start, end);
    }

    @Override
    public boolean exists(String key) {
        return stringRedisTemplate.hasKey(key);
    }
}
