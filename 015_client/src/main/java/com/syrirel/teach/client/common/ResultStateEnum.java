/*
 * Fixed result states, each pairing an Integer code with a message; codes are not contiguous, with
 * success at 0, plain failure at 1 and negative values for errors.
 */
package com.syrirel.teach.client.common;

public enum ResultStateEnum {

    SYSTEM_SUCCESS(0, "成功"),
    SYSTEM_FAIL(1, "失败"),
    SYSTEM_ERROR(-1, "系统异常"),
    BUSINESS_ERROR(-2, "业务异常"),
	PARAMETER_ERROR(-4, "缺少必要参数"),
    USER_REGISTER_DUPLICATION_ERROR(100, "用户已存在");;

    private Integer code;

    private String msg;

    private ResultStateEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
