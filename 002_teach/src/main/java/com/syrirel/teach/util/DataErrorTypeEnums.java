/*
 * Lists the data error codes, each with a code, a message and an ErrorType. Every constant reports
 * the BASE module and module error code 0.
 */
package com.syrirel.teach.util;

import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.interfaces.Module;

/**
 * 全局错误渠道枚举
 */

public enum DataErrorTypeEnums implements ErrorCode{
    /**
     * 未找到基础参数
     */
    NO_BODY(1, "无请求体数据", ErrorType.BUSINESS_WARN),

    PARAM_ERROR(2,"参数错误", ErrorType.BUSINESS_ERROR),

    NO_DATA(3, "DB中没有数据", ErrorType.BUSINESS_ERROR),

    SUBJECT_NOT_NULL(4, "单科查询必须指定subjectCode", ErrorType.BUSINESS_ERROR)
    ;

    private int code;
    private String msg;
    private ErrorType errorType;

    @Override
    public Module getModule() {
        // Each call returns a new anonymous Module whose type is BASE's, which is 0. It does not
        // return AllModule.BASE itself.
        return new Module() {

            @Override
            public int getModuleType() {
                return AllModule.BASE.getType();
            }
        };
    }

    @Override
    public int getUniverseErrorCode() {
        // These overrides delegate to ErrorCode's default methods. They do not read this enum's
        // code, msg or errorType fields, which are read only through the getters below.
        return ErrorCode.super.getUniverseErrorCode();
    }

    @Override
    public String getErrorMsg() {
        return ErrorCode.super.getErrorMsg();
    }

    @Override
    public int getModuleErrorCode() {
        return 0;
    }

    @Override
    public ErrorType getErrorTypeInternal() {
        return ErrorCode.super.getErrorTypeInternal();
    }

    DataErrorTypeEnums() {

    }

    DataErrorTypeEnums(int code, String msg, ErrorType errorType) {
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

    public ErrorType getErrorType() {
        return errorType;
    }

}
