/*
 * Extends Spring's thread pool so each of the six submission paths first logs a debug snapshot of
 * the pool and then delegates unchanged to the parent.
 */
package com.syrirel.teach.core.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.util.concurrent.ListenableFuture;

/**
 * 可观测的线程池：每次提交任务时记录线程池的运行状况（debug 级别）。
 */
public class VisiableThreadPoolTaskExecutor extends ThreadPoolTaskExecutor {

    private static final long serialVersionUID = -5235399916416406262L;

    private static final Logger log = LoggerFactory.getLogger(VisiableThreadPoolTaskExecutor.class);

    private void showThreadPoolInfo(String prefix) {
        // Returning early skips reading the pool's counters when debug is off, so the check adds
        // almost nothing per task.
        if (!log.isDebugEnabled()) {
            return;
        }
        // Throws IllegalStateException if the pool is not yet initialized, so tasks can only be
        // submitted after initialization.
        ThreadPoolExecutor threadPoolExecutor = getThreadPoolExecutor();
        // The snapshot is taken before the task is handed over, so the new task is not yet
        // counted; an example line is: async-, do execute, taskCount [10], completedTaskCount [8],
        // activeCount [2], queueSize [0].
        log.debug("{}, {}, taskCount [{}], completedTaskCount [{}], activeCount [{}], queueSize [{}]",
                this.getThreadNamePrefix(),
                prefix,
                threadPoolExecutor.getTaskCount(),
                threadPoolExecutor.getCompletedTaskCount(),
                threadPoolExecutor.getActiveCount(),
                threadPoolExecutor.getQueue().size());
    }

    @Override
    public void execute(Runnable task) {
        // The label string tells which entry point a log line came from.
        showThreadPoolInfo("do execute");
        super.execute(task);
    }

    @Override
    public void execute(Runnable task, long startTimeout) {
        showThreadPoolInfo("do execute");
        super.execute(task, startTimeout);
    }

    @Override
    public Future<?> submit(Runnable task) {
        showThreadPoolInfo("do submit");
        return super.submit(task);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        showThreadPoolInfo("do submit");
        return super.submit(task);
    }

    @Override
    public ListenableFuture<?> submitListenable(Runnable task) {
        showThreadPoolInfo("do submitListenable");
        return super.submitListenable(task);
    }

    @Override
    public <T> ListenableFuture<T> submitListenable(Callable<T> task) {
        showThreadPoolInfo("do submitListenable");
        return super.submitListenable(task);
    }
}
