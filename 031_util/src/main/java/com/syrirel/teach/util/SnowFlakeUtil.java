/*
 * Second entry point to the snowflake id generator that PubUtils uses.
 */
package com.syrirel.teach.util;

/**
 * 雪花算法主键：与实体插入时生成的 id 同一生成器（PubUtils.snowFlakeId）
 */
public class SnowFlakeUtil {

    private SnowFlakeUtil() {
    }

    public static Long getId() {
        return PubUtils.snowFlakeId();
    }
}
