/*
 * Login and token error codes tagged with AllModule.TEACHER: a general login failure is a
 * BUSINESS_ERROR, while a missing or expired token is a BUSINESS_WARN, the expired one asking the
 * user to log in again.
 */
package com.syrirel.teach.commons.errorcode;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.enums.module.AllModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.interfaces.Module;

public enum TeacherErrorCode implements ErrorCode {
    LOGIN_ERROR(1, "登录异常", ErrorType.BUSINESS_ERROR),
    LOGIN_TOKEN_NOT_EXIST(2, "无token信息", ErrorType.BUSINESS_WARN),
    LOGIN_TOKEN_INEFFECTIVE(3, "登陆信息失效，请重新登陆", ErrorType.BUSINESS_WARN),
    ;

    private int code;
    private String msg;
    private ErrorType errorType;
    @Override
    public Module getModule() {
        return AllModule.TEACHER;
    }

    @Override
    public String getErrorMsg() {
        // Returns the stored message verbatim, so getErrorMsg and getMsg give the same text.
        return this.msg;
    }

    @Override
    public int getModuleErrorCode() {
        return this.code;
    }

    TeacherErrorCode() {

    }

    TeacherErrorCode(int code, String msg, ErrorType errorType) {
        this.code = code;
        this.msg = msg;
        this.errorType = errorType;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }
}
