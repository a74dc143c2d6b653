package com.syrirel.teach.service.app.handler;

/**
 * T is the response type and V is the request type. process returns null unless a subclass
 * overrides it.
 */
public abstract class ExamAbstractHandler<T, V> {

    /**
     * 预检查
     *
     * @param request
     * @return
     */
    protected abstract Boolean preCheck(V request);

    /**
     * 业务处理
     *
     * @param request
     * @return
     */
    public T process(V request) {
        return null;
    }
}
