/*
 * Unwraps one level of CompletionException or ExecutionException to its cause when that cause
 * exists; any other throwable, including null, is returned unchanged.
 */
package com.syrirel.teach.commons.util;

import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;

/**
 * 异常处理工具类
 *
 */
public class ExceptionUtils {

    public static Throwable extractRealException(Throwable throwable) {
    	return ((throwable instanceof CompletionException  || throwable instanceof ExecutionException )
                && throwable.getCause() != null) ? throwable.getCause() : throwable;
    }

}
