/*
 * Error codes for request-level failures, a missing body or a bad parameter, each pairing a
 * module-local code with a message and an ErrorType severity; both report AllModule.TEACHER as
 * their module.
 */
package com.syrirel.teach.commons.errorcode;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.enums.module.AllModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.interfaces.Module;

public enum BaseErrorCode implements ErrorCode {

    NO_BODY(1, "无请求体数据", ErrorType.BUSINESS_WARN),
    PARAM_ERROR(2, "参数错误", ErrorType.BUSINESS_ERROR),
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
        // Delegates to the ErrorCode interface default instead of returning msg directly; getMsg
        // is the accessor that returns the msg field.
        return ErrorCode.super.getErrorMsg();
    }

    @Override
    public int getModuleErrorCode() {
        return this.code;
    }

    BaseErrorCode() {

    }

    BaseErrorCode(int code, String msg, ErrorType errorType) {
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
