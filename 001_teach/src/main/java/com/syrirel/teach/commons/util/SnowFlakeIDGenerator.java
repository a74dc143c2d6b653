package com.syrirel.teach.commons.util;

import cn.hutool.core.util.IdUtil;

/**
 * 雪花算法 ID 生成器
 */
public class SnowFlakeIDGenerator {

    /**
     * The next 64-bit snowflake id (timestamp, data-center id, worker id, sequence) from Hutool's
     * shared Snowflake; ids from one JVM are unique and increase over time.
     */
    public static Long nextNumber() {
        return IdUtil.getSnowflakeNextId();
    }
}
