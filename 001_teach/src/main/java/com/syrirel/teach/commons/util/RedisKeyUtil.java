/*
 * Builds cache keys from a fixed prefix, a version and the key, so getKey("abc", 2) gives
 * "zkhy:tiku:cache:v2:abc", and a null version becomes "vnull".
 */
package com.syrirel.teach.commons.util;

import cn.hutool.core.text.StrBuilder;

public class RedisKeyUtil {
    public static String getKey(String key, Integer version) {
        return getPrefixAboutKey() + "v" + version + ":" + key;
    }

    private static String getPrefixAboutKey() {
        return new StrBuilder()
                .append("zkhy")
                .append(":")
                .append("tiku")
                .append(":")
                .append("cache")
                .append(":").toString();
    }
}
