package com.syrirel.teach.commons.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 线程变量：当前请求线程上按 key 存取的值
 */
public class ThreadLocalUtils {

    private static final ThreadLocal<Map<String, Object>> THREAD_LOCAL = ThreadLocal.withInitial(HashMap::new);

    /**
     * Stores value under key for the current thread only, replacing any earlier value.
     */
    public static void set(String key, Object value) {
        THREAD_LOCAL.get().put(key, value);
    }

    /**
     * The value the current thread stored under key, or null if none was stored.
     */
    public static Object getValue(String key) {
        return THREAD_LOCAL.get().get(key);
    }

    /**
     * Drops every value of the current thread. Must run when a request ends, or the next request on
     * the same pooled thread sees stale values.
     */
    public static void removeAll() {
        THREAD_LOCAL.remove();
    }
}
