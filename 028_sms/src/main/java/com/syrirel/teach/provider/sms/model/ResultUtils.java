/*
 * Static factories that build Result objects. Code 0 means success with "操作成功", code 1 means a
 * general failure, and code 100 means an illegal argument.
 */
package com.syrirel.teach.provider.sms.model;

import cn.hutool.core.util.ObjectUtil;
import com.syrirel.teach.provider.business.api.common.dto.Result;

public class ResultUtils {
    private ResultUtils() {
    }

    public static <E> Result<E> wrap(int code, String message, E result) {
        return new Result(code, message, result);
    }

    public static <E> Result<E> wrap(int code, String message) {
        return wrap(code, message, (E) null);
    }

    public static <E> Result<E> wrap(int code) {
        return wrap(code, (String) null);
    }

    /**
     * The exception's message becomes the Result message under code 1, with no payload.
     */
    public static <E> Result<E> wrap(Exception e) {
        return new Result(1, e.getMessage());
    }

    /**
     * Returns the payload without looking at the code, and throws NullPointerException if result
     * is null.
     */
    public static <E> E unWrap(Result<E> result) {
        return result.getResult();
    }

    public static <E> Result<E> illegalArgument() {
        return wrap(100, "参数非法");
    }

    public static <E> Result<E> error() {
        return wrap(1, "操作失败");
    }

    /**
     * A null or empty message falls back to "操作失败".
     */
    public static <E> Result<E> error(String message) {
        return wrap(1, ObjectUtil.isEmpty(message) ? "操作失败" : message);
    }

    public static <E> Result<E> error(Integer errorCode, String message) {
        return wrap(errorCode, ObjectUtil.isEmpty(message) ? "操作失败" : message);
    }

    /**
     * Unlike ok(result), this leaves code and message to Result's no-arg constructor.
     */
    public static <E> Result<E> ok() {
        return new Result();
    }

    public static <E> Result<E> ok(E result) {
        return new Result(0, "操作成功", result);
    }


}
