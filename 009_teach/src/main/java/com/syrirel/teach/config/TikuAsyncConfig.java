/*
 * Defines two thread pools as beans and turns on Spring's asynchronous method support. The first
 * pool is sized from the machine's processor count and runs rejected tasks on the submitting
 * thread. The second pool has a fixed size and a bounded queue, and it throws when full.
 */
package com.syrirel.teach.config;

import cn.hutool.core.thread.ThreadFactoryBuilder;

import com.syrirel.teach.core.executor.VisiableThreadPoolTaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * tiku项目异步配置
 */

@Configuration
@EnableAsync
public class TikuAsyncConfig {

    private static final String TIKU = "tiku-executor-";

    @Bean
    public ThreadPoolTaskExecutor asyncServiceExecutor() {
        ThreadPoolTaskExecutor executor = new VisiableThreadPoolTaskExecutor();
        // 当前机器 CPU 可用线程数   * 2 + 1
        int core = Runtime.getRuntime().availableProcessors();
        // With 4 processors the core size is 9 and the max is 12. The max never falls below the
        // core size, because 3n >= 2n+1 for any n >= 1.
        executor.setCorePoolSize(core * 2 + 1);
        // 最大线程数为 CPU 可用线程数 * 3
        executor.setMaxPoolSize(core * 3);
        executor.setThreadNamePrefix(TIKU);
        //调用者运行拒绝策略：任务被拒绝时由调用线程自己执行
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // Creates the underlying executor; without this call the pool cannot accept tasks.
        executor.initialize();
        return executor;
    }

    @Bean(name = "packageExecutorService")
    public ThreadPoolExecutor packageExecutorService() {
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNamePrefix("add-operate-thread-").build();
        // The pool keeps 10 threads and grows toward 20 only once its 1024-slot queue is full.
        // Past that, AbortPolicy throws RejectedExecutionException at the submitter. A keep-alive
        // of 0 means threads above the core count exit as soon as they go idle.
        return new ThreadPoolExecutor(10, 20, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024),
                namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
    }

}
