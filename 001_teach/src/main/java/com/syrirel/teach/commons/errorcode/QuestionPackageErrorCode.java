/*
 * Error codes for question-package work, covering parameter checks, cropping, threading, file
 * downloads, sub-question and coordinate count mismatches, PDF-to-image conversion and batch
 * updates; all are tagged with AllModule.QUESTION_PACKAGE. Severity varies per entry: parameter
 * and crop failures are BUSINESS_WARN, thread and download failures SYSTEM_ERROR, and the rest
 * BUSINESS_ERROR.
 */
package com.syrirel.teach.commons.errorcode;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.enums.module.AllModule;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.interfaces.Module;

public enum QuestionPackageErrorCode implements ErrorCode {
    PARAMETER_EXCEPTION(1, "参数异常", ErrorType.BUSINESS_WARN),

    CUT_FAIL(5, "裁切失败", ErrorType.BUSINESS_WARN),

    THREAD_WARN(6, "线程异常", ErrorType.SYSTEM_ERROR),

    DOWN_ERROR(8, "下载铺码文件异常", ErrorType.SYSTEM_ERROR),
    RELEVANCE_FAIl(10, "的题目子题数量与坐标的子坐标数量不符，请重新选择", ErrorType.BUSINESS_ERROR),
    PDFTOPIC_FILE(11, "pdf转图片异常", ErrorType.BUSINESS_ERROR),
    BATCH_UPDATE_FSIL(11, "批量更新nextTemplateNumber异常", ErrorType.BUSINESS_ERROR),

    ;

    private int code;
    private String msg;
    private ErrorType errorType;

    @Override
    public Module getModule() {
        return AllModule.QUESTION_PACKAGE;
    }

    @Override
    public String getErrorMsg() {
        // Delegates to the ErrorCode interface default rather than returning msg; getMsg is the
        // accessor for the raw field.
        return ErrorCode.super.getErrorMsg();
    }

    @Override
    public int getModuleErrorCode() {
        return this.code;
    }

    QuestionPackageErrorCode() {

    }

    QuestionPackageErrorCode(int code, String msg, ErrorType errorType) {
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
