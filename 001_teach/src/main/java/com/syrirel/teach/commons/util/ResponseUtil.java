/*
 * Writes a RestResponse as JSON straight into a servlet response, and the fail overloads build the
 * failed body from a code, a message or both. judgeCode goes the other way and turns a non-success
 * response back into a thrown BusinessException.
 */
package com.syrirel.teach.commons.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.syrirel.teach.commons.enums.DefaultModule;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.interfaces.ErrorCode;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.ServletResponse;

/**
 *  响应输出工具类
 *
 */
public class ResponseUtil {

    public static void response(ServletResponse response, RestResponse<?> restResponse) throws IOException {
        // The type and encoding are set before getWriter is called, because the servlet writer
        // takes its character encoding at that point.
        response.setContentType("application/json; charset=utf-8");
        response.setCharacterEncoding("UTF-8");
        // A new ObjectMapper with default settings serialises each response.
        new ObjectMapper().writeValue(response.getWriter(), restResponse);
    }

    public static void fail(ServletResponse response, ErrorCode errorCode) throws IOException {
        response(response, RestResponse.fail(errorCode));
    }

    public static void fail(ServletResponse response, String msg) throws IOException {
        response(response, RestResponse.fail(msg));
    }

    public static void fail(ServletResponse response, ErrorCode errorCode, String msg) throws IOException {
        response(response, RestResponse.fail(errorCode, msg));
    }

    /**
     * 非成功时，抛出异常，用于断言
     *
     * @param response
     */
    public static void judgeCode(RestResponse response) {
        if (response.getCode() != 0) {
            // The anonymous ErrorCode carries the response's own code under the DEFAULT module,
            // and the response message becomes the exception message.
            throw BusinessException.of(new ErrorCode() {

                @Override
                public int getModuleErrorCode() {
                    return response.getCode();
                }

                @Override
                public DefaultModule getModule() {
                    return DefaultModule.DEFAULT;
                }

                @Override
                public ErrorType getErrorType() {
                    // When the lookup by the response's type code returns null, BUSINESS_ERROR is
                    // used.
                    ErrorType errortype = ErrorType.getErrorTypeByCode(response.getErrorTypeCode());
                    return Optional.ofNullable(errortype).orElse(ErrorType.BUSINESS_ERROR);
                }
            }, response.getMsg());
        }

    }

}
