/*
 * Sample error codes, one each for BUSINESS_ERROR, BUSINESS_INFO and BUSINESS_WARN, plus a
 * required package-ID check. Unlike the other error enums, it reports the deprecated
 * ZkhyModule.BASE as its module.
 */
package com.syrirel.teach.commons.errorcode;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.enums.module.ZkhyModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.interfaces.Module;

public enum TestErrorCode implements ErrorCode {

    TEST_ERROR(2, "test error code", ErrorType.BUSINESS_ERROR),
    TEST_INFO(3, "test info code", ErrorType.BUSINESS_INFO),
    TEST_WARN(4, "test warn code", ErrorType.BUSINESS_WARN),



    /**
     * This BUSINESS_ERROR entry's message says the question package ID must not be empty.
     */
    PACKET_ID_REQUIRD(5, "题包ID不能为空", ErrorType.BUSINESS_ERROR)


    ;

    private int code;
    private String msg;
    private ErrorType errorType;
    @Override
    public Module getModule() {
        // ZkhyModule.BASE has type 1, the same number as AllModule.KNOWLEDGE, so the module type
        // alone does not tell the two enums apart.
        return ZkhyModule.BASE;
    }

    @Override
    public String getErrorMsg() {
        return this.msg;
    }

    @Override
    public int getModuleErrorCode() {
        return this.code;
    }

    @Override
    public ErrorType getErrorType() {
        return this.errorType;
    }

    TestErrorCode() {

    }

    TestErrorCode(int code, String msg, ErrorType errorType) {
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
}
