/*
 * Wraps another async executor so each task is logged when it fails, while the exception still
 * reaches the pool thread or the returned Future. Every entry point wraps the task before handing
 * it to the delegate. As a bean, it also forwards Spring's init and destroy calls to the wrapped
 * executor, which is not registered itself.
 */
package com.syrirel.teach.core.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.task.AsyncTaskExecutor;

/**
 * 异步任务执行器包装：记录任务抛出的异常后原样抛出。
 * 被包装的线程池不是 Spring bean，其初始化与销毁由本类（作为 bean）转交。
 */
public class ExceptionHandlingAsyncTaskExecutor implements AsyncTaskExecutor, InitializingBean, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(ExceptionHandlingAsyncTaskExecutor.class);

    private final AsyncTaskExecutor executor;

    public ExceptionHandlingAsyncTaskExecutor(AsyncTaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(createWrappedRunnable(task));
    }

    @Override
    public void execute(Runnable task, long startTimeout) {
        executor.execute(createWrappedRunnable(task), startTimeout);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return executor.submit(createWrappedRunnable(task));
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(createCallable(task));
    }

    private <T> Callable<T> createCallable(final Callable<T> task) {
        return () -> {
            try {
                return task.call();
            } catch (Exception e) {
                handle(e);
                // Rethrown so that submit callers still see the failure as an ExecutionException
                // from Future.get.
                throw e;
            }
        };
    }

    private Runnable createWrappedRunnable(final Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                handle(e);
                // Only RuntimeException is caught; an Error passes through without being logged
                // here.
                throw e;
            }
        };
    }

    /**
     * Protected so a subclass can change what happens on failure; the rethrow still follows in
     * both wrappers.
     */
    protected void handle(Exception e) {
        log.error("异步任务执行异常: {}", e.getMessage(), e);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Without this call, a wrapped ThreadPoolTaskExecutor never builds its pool and rejects
        // tasks with IllegalStateException.
        if (executor instanceof InitializingBean) {
            ((InitializingBean) executor).afterPropertiesSet();
        }
    }

    @Override
    public void destroy() throws Exception {
        if (executor instanceof DisposableBean) {
            ((DisposableBean) executor).destroy();
        }
    }
}
