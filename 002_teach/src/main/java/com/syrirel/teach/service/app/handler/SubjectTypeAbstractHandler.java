/*
 * Routes score filling by subject type to the matching abstract fill method and turns any failure
 * into a null result. An implementation supplies the three fill methods and then calls fillScore
 * once.
 */
package com.syrirel.teach.service.app.handler;

import com.syrirel.teach.client.enums.SubjectType;

import net.sf.json.util.JSONUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SubjectTypeAbstractHandler<T, V> {

    private static final Logger log = LoggerFactory.getLogger(SubjectTypeAbstractHandler.class);

    protected abstract T fillTotalScore();

    protected abstract T fillComprehensiveScoreInfo();

    protected abstract T fillSingleScoreInfo();



    /**
     * A null subject type throws inside the switch and is caught, so the result is null as well.
     */
    public T fillScore(SubjectType t) {
        try {
            /**
             * 通过子类的实现,完成具体单一处理逻辑
             */
            switch (t) {
                case COMPREHENSIVE:
                   return  fillComprehensiveScoreInfo();
                case SINGLE:
                    return  fillSingleScoreInfo();
                case TOTAL:
                   return fillTotalScore();
                default:
                    // Only reached by a SubjectType constant other than the three handled ones;
                    // the value is logged as JSON and the method returns null.
                    log.error("没有匹配到指定的SubjectType类型 , 参数 : {}", JSONUtils.valueToString(t));
                    break;
            }
            return null;
        } catch (Throwable ex) {
            log.error("系统异常", ex);
            return null;
        }
    }
}
