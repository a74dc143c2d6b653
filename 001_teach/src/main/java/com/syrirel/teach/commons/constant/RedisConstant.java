/*
 * Name segments used for Redis: a first-level system name, a second-level system name and a server
 * type, all held as plain string constants.
 */
package com.syrirel.teach.commons.constant;

public class RedisConstant {
    /**
     * 一级系统名
    * */
    public final static String FIRST_SYSTEM = "zkhy";

    /**
     * 二级系统名：题库
     * */
    public final static String SECOND_SYSTEM = "tiku";

    /**
     * redis服务器类型：缓存 服务
     * */
    public final static String REDIS_TYPE = "cache";
}
