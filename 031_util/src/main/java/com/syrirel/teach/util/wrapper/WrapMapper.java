/*
 * Builds Wrapper results statically; ok wraps data with Wrapper's success code and message.
 */
package com.syrirel.teach.util.wrapper;

/**
 * Wrapper 的构造工具
 */
public class WrapMapper {

    private WrapMapper() {
    }

    /**
     * 成功结果，携带数据
     */
    public static <E> Wrapper<E> ok(E o) {
        return new Wrapper<>(Wrapper.SUCCESS_CODE, Wrapper.SUCCESS_MESSAGE, o);
    }
}
