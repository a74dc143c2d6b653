package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * 异步任务线程池配置
 */
@Data
public class AsyncTaskProperties {

    /**
     * 核心线程数
     */
    private Integer corePoolSize;

    /**
     * 最大线程数
     */
    private Integer maxPoolSize;

    /**
     * 缓存队列容量
     */
    private Integer queueCapacity;

    /**
     * 线程空闲时间（秒）
     */
    private Integer keepAliveSeconds;

    /**
     * 线程名前缀
     */
    private String threadNamePrefix;
}
