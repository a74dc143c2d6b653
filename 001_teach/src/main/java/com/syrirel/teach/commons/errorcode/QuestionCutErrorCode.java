/*
 * Defines the error codes for question cutting, each holding a module-local number, a message and
 * an ErrorType, which the ErrorCode interface reads through getModule, getModuleErrorCode and
 * getErrorType.
 */
package com.syrirel.teach.commons.errorcode;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.enums.module.AllModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.interfaces.Module;

public enum QuestionCutErrorCode implements ErrorCode {
    /**
     * The codes are 1 and 5, and getModuleErrorCode returns these values rather than the ordinals
     * 0 and 1.
     */
    PARAMETER_EXCEPTION(1, "参数异常", ErrorType.BUSINESS_WARN),
    CUT_FAIL(5, "裁切失败", ErrorType.BUSINESS_WARN);
    private int code;
    private String msg;
    private ErrorType errorType;


    @Override
    public Module getModule() {
        return AllModule.QUESTION_PACKAGE;
    }

    @Override
    public String getErrorMsg() {
        // This delegates to the interface default instead of returning msg; getMsg returns msg
        // directly.
        return ErrorCode.super.getErrorMsg();
    }

    @Override
    public int getModuleErrorCode() {
        return code;
    }

    QuestionCutErrorCode() {

    }

    QuestionCutErrorCode(int code, String msg, ErrorType errorType) {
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
