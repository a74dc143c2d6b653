/*
 * Wraps a payload with a code and a message for responses, and ok fills both from the success
 * entry.
 */
package com.syrirel.teach.client.util;

import com.syrirel.teach.client.common.ResultStateEnum;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口统一返回结果
 * code 为 0 表示成功（见 ResultStateEnum）
 */
@Data
@NoArgsConstructor
public class Result<T> {

    /**
     * 返回码
     */
    private Integer code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private T data;

    /**
     * Each call returns a new Result, so changing one leaves the others untouched; ok(null) still
     * reports success, with null data.
     */
    public static <T> Result<T> ok(T data) {
        Result<T> result = new Result<>();
        result.setCode(ResultStateEnum.SYSTEM_SUCCESS.getCode());
        result.setMsg(ResultStateEnum.SYSTEM_SUCCESS.getMsg());
        result.setData(data);
        return result;
    }
}
