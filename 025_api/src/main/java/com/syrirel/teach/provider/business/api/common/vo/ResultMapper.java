/*
 * Static factory methods that build ResultVo responses with conventional codes: 1 for success, -1
 * for failure and 100 for an illegal argument. The class cannot be instantiated.
 */
package com.syrirel.teach.provider.business.api.common.vo;

import cn.hutool.core.util.ObjectUtil;

public class ResultMapper {

    private ResultMapper() {
    }

    public static <E> ResultVo<E> wrap(int code, String message, E result) {
        return new ResultVo<>(code, message, result);
    }

    public static <E> ResultVo<E> wrap(int code, String message) {
        return wrap(code, message, null);
    }

    public static <E> ResultVo<E> wrap(int code) {
        return wrap(code, null);
    }

    /**
     * Uses code -1 and the exception's message, which can be null.
     */
    public static <E> ResultVo<E> wrap(Exception e) {
        return new ResultVo<>(-1, e.getMessage());
    }

    /**
     * Returns the payload only. The code is not checked, and a null resultVo throws a
     * NullPointerException.
     */
    public static <E> E unWrap(ResultVo<E> resultVo) {


        return resultVo.getResult();
    }

    public static <E> ResultVo<E> illegalArgument() {
        return wrap(100, "参数非法");
    }

    public static <E> ResultVo<E> error() {
        return wrap(-1, "操作失败");
    }

    public static <E> ResultVo<E> error(String message) {
        // Null or empty messages fall back to the default failure text, still with code -1.
        return wrap(-1, ObjectUtil.isEmpty(message)?"操作失败":message);
    }

    /**
     * Behaves like error(String) but with a caller-chosen code.
     */
    public static <E> ResultVo<E> error(Integer errorCode, String message) {
        return wrap(errorCode, ObjectUtil.isEmpty(message)?"操作失败":message);
    }

    /**
     * Unlike ok(result), this uses the no-argument constructor, so its code and message come from
     * ResultVo's defaults rather than from the values set here.
     */
    public static <E> ResultVo<E> ok() {
        return new ResultVo<>();
    }

    public static <E> ResultVo<E> ok(E result) {
        return new ResultVo<>(1, "操作成功", result);
    }
}
