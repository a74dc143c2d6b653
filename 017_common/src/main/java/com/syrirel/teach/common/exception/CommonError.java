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

    /**
     * An error with the given code and text; the error enums' setMsg answers one, so the shared
     * constant keeps its own text.
     */
    static CommonError of(Integer code, String msg) {
        return new CommonError() {
            @Override
            public Integer getCode() {
                return code;
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public CommonError setMsg(String newMsg) {
                return of(code, newMsg);
            }
        };
    }
}
