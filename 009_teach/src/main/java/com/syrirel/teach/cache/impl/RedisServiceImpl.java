/*
 * Implements the Redis service on a StringRedisTemplate, so every key and value is a string.
 * Objects are stored as fastjson text and parsed back with the class the caller supplies. Plain
 * values, lists, sets, hashes and sorted sets are each reached through the template's matching
 * operations. zSize, zRank, zRevRank and zRemove turn a null reply into 0. lock and unlock form a
 * key-based lock: lock writes the key only if it is absent, with an optional millisecond TTL, and
 * unlock deletes it.
 */
package com.syrirel.teach.cache.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.cache.IRedisService;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: redis 服务实现
 */
@Service
public class RedisServiceImpl implements IRedisService {

    private static final Logger log = LoggerFactory.getLogger(RedisServiceImpl.class);

    @Resource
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
        // expire is in minutes, unlike the millisecond ttl taken by lock.
        stringRedisTemplate.opsForValue().set(key, value, expire, TimeUnit.MINUTES);
    }

    @Override
    public <T> List<T> getList(String key, Class<T> clazz) {
        // The whole list is one JSON string under a plain key, not a Redis list; a missing or
        // empty value, or "[]", gives null rather than an empty list.
        String value = stringRedisTemplate.opsForValue().get(key);
        if (StringUtils.isNotEmpty(value)) {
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
    public <T> Map<T, T> getMap(String key) {
        String value = stringRedisTemplate.opsForValue().get(key);
        if (StringUtils.isNotEmpty(value)) {
            // Keys and values come back as whatever types fastjson parses, not necessarily T; an
            // empty JSON object gives null.
            Map<T, T> map = (Map<T, T>) JSONObject.parseObject(value, Map.class);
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

    @Override
    public <T> T blpop(String key, Duration timeout, Class<T> clazz) {
        // Blocks for up to timeout waiting for an element; a timeout or a blank element gives
        // null, otherwise the element is parsed as clazz.
        return Optional.ofNullable(stringRedisTemplate.boundListOps(key).leftPop(timeout))
                .filter(StringUtils::isNotBlank)
                .map(e -> JSON.parseObject(e, clazz))
                .orElse(null);
    }

    @Override
    public <T> T brpop(String key, Duration timeout, Class<T> clazz) {
        // Works like blpop but takes from the right end of the list.
        return Optional.ofNullable(stringRedisTemplate.boundListOps(key).rightPop(timeout))
                .filter(StringUtils::isNotBlank)
                .map(e -> JSON.parseObject(e, clazz))
                .orElse(null);
    }


    @Override
    public <T> Long lpush(String key, T value) {
        // The value is stored as its JSON text, so blpop or brpop with the same class reads it
        // back; the return is the list length after the push.
        return stringRedisTemplate.boundListOps(key).leftPush(JSON.toJSONString(value));
    }

    @Override
    public <T> Long rpush(String key, T value) {
        return stringRedisTemplate.boundListOps(key).rightPush(JSON.toJSONString(value));
    }

    @Override
    public Set<String> getAllFromSet(String key) {
        return stringRedisTemplate.boundSetOps(key).members();
    }

    @Override
    public Long addToSet(String key, String... values) {
        // Returns the number of values newly added; values already in the set are not counted.
        return stringRedisTemplate.boundSetOps(key).add(values);
    }

    @Override
    public void delKey(String key) {
        stringRedisTemplate.delete(key);
    }

    @Override
    public Long incr(String key, long delta) {
        Lock lock = new ReentrantLock();
        try{
            lock.lock();
            // INCRBY is atomic on the Redis server, and a key that does not exist starts from 0.
            return stringRedisTemplate.opsForValue().increment(key, delta);
        }catch (Exception e) {
            throw e;
        }finally{
            lock.unlock();
        }
    }

    @Override
    public Long hIncr(String id, String fieldKey, long score) {
        Lock lock = new ReentrantLock();
        try{
            lock.lock();
            // id is the hash key and fieldKey the field; a missing field starts from 0.
            return stringRedisTemplate.opsForHash().increment(id, fieldKey, score);
        }catch (Exception e) {
            throw e;
        }finally{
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
        return size == null ? 0 : size;
    }

    @Override
    public long zRank(String key, String value) {
        Long rank = stringRedisTemplate.opsForZSet().rank(key,value);
        // A member missing from the set also gives 0, the same value as the lowest-scored member.
        return rank == null ? 0 : rank;
    }

    @Override
    public long zRevRank(String key, String value) {
        Long rank = stringRedisTemplate.opsForZSet().reverseRank(key,value);
        return rank == null ? 0 : rank;
    }

    @Override
    public long zRemove(String key, String value) {
        Long rank = stringRedisTemplate.opsForZSet().remove(key,value);
        // Returns how many members were removed, 0 or 1 for a single value.
        return rank == null ? 0 : rank;
    }

    @Override
    public Set<String> zRange(String key, long start, long end) {
        // start and end are inclusive 0-based indexes, and negative values count from the end, so
        // 0 and -1 return every member in ascending score order.
        return stringRedisTemplate.opsForZSet().range(key,start,end);
    }

    @Override
    public Set<String> reverseRange(String key, long start, long end) {
        return stringRedisTemplate.opsForZSet().reverseRange(key,start,end);
    }

    @Override
    public Set<String> reverseRangeByScore(String key, double min, double max, long count) {
        // Returns at most count members whose scores lie between min and max inclusive, highest
        // score first, starting at offset 0.
        return stringRedisTemplate.opsForZSet().reverseRangeByScore(key,min,max,0,count);
    }

    @Override
    public Double score(String key, String value) {
        return stringRedisTemplate.opsForZSet().score(key,value);
    }

    @Override
    public Long removeRangeByScore(String key, double min, double max) {
        return stringRedisTemplate.opsForZSet().removeRangeByScore(key,min,max);
    }

    @Override
    public boolean lock(String key, int ttl) {
        try {
            ValueOperations<String, String> valueOps = stringRedisTemplate.opsForValue();
            // This first read returns false without writing when the key is already held;
            // setIfAbsent below still decides between two callers that both get past it.
            Object object = valueOps.get(key);
            if (object != null) {
                return false;
            }

            // A ttl of 0 or less sets the key with no expiry, so it stays until unlock deletes it.
            if (ttl > 0) {
                // Anything other than TRUE, including null, is treated as the lock not being
                // acquired.
                if (!Boolean.TRUE.equals(valueOps.setIfAbsent(key, "true", ttl, TimeUnit.MILLISECONDS))) {
                    return false;
                }
            } else {
                if (!Boolean.TRUE.equals(valueOps.setIfAbsent(key, "true"))) {
                    return false;
                }
            }
        } catch (Exception e) {
            // The error is logged and false is returned.
            log.error(key, e);
            return false;
        }

        return true;
    }

    @Override
    public boolean unlock(String key) {
        try {
            // Deletes the key whichever caller set it.
            stringRedisTemplate.delete(key);
            return true;
        } catch (Exception e) {
            log.error(key, e);
            return false;
        }
    }
}
