/*
 * Serializable result envelope of status code, message and typed payload; Lombok @Data supplies
 * getters, setters, equals and toString, and SUCCESS_CODE with SUCCESS_MESSAGE mark success as
 * built by WrapMapper.
 */
package com.syrirel.teach.util.wrapper;

import lombok.Data;

import java.io.Serializable;

/**
 * 返回结果包装：code 200 表示成功（见 WrapMapper）。
 */
@Data
public class Wrapper<T> implements Serializable {

    private static final long serialVersionUID = 3152476410523452896L;

    public static final int SUCCESS_CODE = 200;

    public static final String SUCCESS_MESSAGE = "操作成功";

    /**
     * 状态码
     */
    private int code;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 返回数据
     */
    private T result;

    public Wrapper(int code, String message, T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }
}
