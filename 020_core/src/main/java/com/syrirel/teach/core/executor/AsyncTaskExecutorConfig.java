/*
 * Turns on Spring's @Async and scheduling support and supplies the executor for async methods.
 * Pool sizes, queue capacity, keep-alive and thread name prefix all come from the asyncTask
 * section of BaseCoreProperties, which must be injected before getAsyncExecutor runs. The pool is
 * a VisiableThreadPoolTaskExecutor wrapped in ExceptionHandlingAsyncTaskExecutor. Exceptions
 * thrown by void async methods go to SimpleAsyncUncaughtExceptionHandler.
 */
package com.syrirel.teach.core.executor;

import com.syrirel.teach.config.properties.BaseCoreProperties;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.aop.interceptor.SimpleAsyncUncaughtExceptionHandler;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Slf4j
@Configuration
@EnableAsync
@EnableScheduling
public class AsyncTaskExecutorConfig implements AsyncConfigurer {

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Bean(name = "baseTaskExecutor")
    @Override
    public Executor getAsyncExecutor() {
        ThreadPoolTaskExecutor executor = new VisiableThreadPoolTaskExecutor();
        // 核心线程数
        executor.setCorePoolSize(baseCoreProperties.getAsyncTask().getCorePoolSize());
        // 最大线程数
        executor.setMaxPoolSize(baseCoreProperties.getAsyncTask().getMaxPoolSize());
        // 缓存队列
        executor.setQueueCapacity(baseCoreProperties.getAsyncTask().getQueueCapacity());
        // 允许线程的空闲时间
        executor.setKeepAliveSeconds(baseCoreProperties.getAsyncTask().getKeepAliveSeconds());
        // 线程池名前缀
        executor.setThreadNamePrefix(baseCoreProperties.getAsyncTask().getThreadNamePrefix());
        //对拒绝task的处理策略
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // Callers receive the wrapper, not the pool itself. Because CallerRunsPolicy is set above,
        // a task that arrives when all threads are busy and the queue is full runs on the
        // submitting thread.
        return new ExceptionHandlingAsyncTaskExecutor(executor);
    }

    /**
     * 异步任务异常处理
     */
    @Override
    public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
        // Applies only to void @Async methods; this handler logs the exception.
        return new SimpleAsyncUncaughtExceptionHandler();
    }
}
