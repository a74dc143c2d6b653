/*
 * Shared parameter names, "trace_id" and "app", kept as constants so every caller uses one
 * spelling.
 */
package com.syrirel.teach.common.contant;

public class LogConstant {

    /**
     * 线程参数名
     */
    public static final String TRACE_ID_PARAM_NAME = "trace_id";

    /**
     * APP
     */
    public static final String APP_PARAM_NAME = "app";

}
