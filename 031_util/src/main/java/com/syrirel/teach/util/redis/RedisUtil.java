/*
 * Wraps Spring's StringRedisTemplate so callers read, write with a lifetime in seconds, delete and
 * inspect the expiry of string keys; each method is one call on the injected template and keeps no
 * state of its own.
 */
package com.syrirel.teach.util.redis;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 工具：键和值都按字符串存取（缓存和会话都以 JSON 字符串保存）
 */
@Component
public class RedisUtil {

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 取值，不存在返回 null
     */
    public Object get(String key) {
        // The template yields a String, but the declared return type is Object, so callers cast it
        // back.
        return stringRedisTemplate.opsForValue().get(key);
    }

    /**
     * 存值并设置过期时间（秒）
     */
    public void set(String key, String value, long seconds) {
        stringRedisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
    }

    /**
     * 删除一个或多个键
     */
    public void del(String... keys) {
        stringRedisTemplate.delete(Arrays.asList(keys));
    }

    /**
     * 剩余过期时间（秒）：键不存在为 -2，未设置过期时间为 -1
     */
    public Long getExpire(String key) {
        return stringRedisTemplate.getExpire(key, TimeUnit.SECONDS);
    }
}
