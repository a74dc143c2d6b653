/*
 * Describes an error by module, in-module code, message and type; only getModuleErrorCode must be
 * written, and by default the message falls back to the type's description.
 */
package com.syrirel.teach.commons.interfaces;

import com.syrirel.teach.commons.enums.DefaultModule;
import com.syrirel.teach.commons.enums.ErrorType;

import java.util.Optional;

/**
 * 错误码
 * 只有模块内错误码必须实现；其余方法有默认实现。
 */
public interface ErrorCode {

    /**
     * 所属模块，默认 DefaultModule.DEFAULT
     */
    default Module getModule() {
        return DefaultModule.DEFAULT;
    }

    /**
     * 模块内错误码（0..9999）
     */
    int getModuleErrorCode();

    /**
     * 统一错误码 = 模块类型 * 10000 + 模块内错误码
     */
    default int getUniverseErrorCode() {
        // Example: module type 3 and module code 25 give 30025; a module code above 9999 runs into
        // the next module's range.
        return getModule().getModuleType() * 10000 + getModuleErrorCode();
    }

    /**
     * 错误信息，默认为错误类型的描述
     */
    default String getErrorMsg() {
        return getErrorTypeInternal().getDesc();
    }

    /**
     * 错误类型，默认 BUSINESS_ERROR
     */
    default ErrorType getErrorType() {
        return ErrorType.BUSINESS_ERROR;
    }

    /**
     * 内部使用的错误类型：getErrorType() 为 null 时按 BUSINESS_ERROR 处理
     */
    default ErrorType getErrorTypeInternal() {
        // Lets an override return null for the type without a NullPointerException in getErrorMsg
        // or RestResponse.
        return Optional.ofNullable(getErrorType()).orElse(ErrorType.BUSINESS_ERROR);
    }
}
