/*
 * Generic envelope of code, message and payload; the constructors chain so every path ends in the
 * three-argument one.
 */
package com.syrirel.teach.provider.business.api.common.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 消息推送接口的返回结果：code 0 表示成功，1 表示失败，100 表示参数非法
 * （见 provider.sms.model.ResultUtils）。
 */
@Data
public class Result<E> implements Serializable {

    private static final long serialVersionUID = -6264407745458416212L;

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
    private E result;

    /**
     * 无参构造即成功结果，ResultUtils.ok() 依赖于此。
     */
    public Result() {
        this(0, "操作成功");
    }

    public Result(int code, String message) {
        // Leaves result null, e.g. new Result(100, msg) for an illegal parameter.
        this(code, message, null);
    }

    public Result(int code, String message, E result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }
}
