package com.syrirel.teach.common.exception;

/**
 * 错误码：各模块的错误码枚举实现此接口，由 BusinessException 携带。
 */
public interface CommonError {

    /**
     * 错误码
     */
    Integer getCode();

    /**
     * 错误信息
     */
    String getMsg();

    /**
     * 修改错误信息
     */
    CommonError setMsg(String msg);
}
