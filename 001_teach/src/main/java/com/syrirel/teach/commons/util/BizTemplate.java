package com.syrirel.teach.commons.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 业务模板：先校验参数，再执行业务
 *
 * @param <T> 业务结果类型
 */
public abstract class BizTemplate<T> {

    /**
     * Named after the concrete (usually anonymous) subclass, so log lines show the calling service.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 参数校验，不通过时抛出异常
     */
    protected abstract void checkParams();

    /**
     * 业务处理
     */
    protected abstract T process();

    /**
     * Runs checkParams and then process, and returns what process returns. An exception from
     * checkParams stops the run before process starts.
     */
    public T execute() {
        checkParams();
        return process();
    }
}
