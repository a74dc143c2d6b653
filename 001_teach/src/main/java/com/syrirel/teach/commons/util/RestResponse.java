/*
 * Builds every response through one private constructor: success factories set code 0 and no error
 * type, failures from an ErrorCode carry its universe code, and failures given only a message use
 * -1.
 */
package com.syrirel.teach.commons.util;

import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.interfaces.ErrorCode;
import com.syrirel.teach.commons.model.Pager;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一响应体
 * code 为 0 表示成功；失败时为错误码的统一错误码（模块类型 * 10000 + 模块内错误码），
 * 没有错误码的失败为 -1。errorTypeCode 为失败的错误类型（ErrorType.code）。
 */
@Data
@NoArgsConstructor
public class RestResponse<T> {

    /**
     * Code of every success response; failWithUniverseErrorCode never lets a failure carry it.
     */
    private static final int SUCCESS_CODE = 0;

    private static final int FAIL_CODE = -1;

    private static final String SUCCESS_MSG = "success";

    /**
     * 无数据的成功响应
     */
    public static final RestResponse RES_SUCCESS = success(null);

    /**
     * 响应码，0 为成功
     */
    private int code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据
     */
    private T data;

    /**
     * 分页信息
     */
    private Pager pager;

    /**
     * 错误类型code，成功时为空
     */
    private Integer errorTypeCode;

    private RestResponse(int code, String msg, T data, Pager pager, ErrorType errorType) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.pager = pager;
        // Success responses pass null here, so their errorTypeCode stays null.
        this.errorTypeCode = errorType == null ? null : errorType.getCode();
    }

    public static <T> RestResponse<T> success(T data) {
        return new RestResponse<>(SUCCESS_CODE, SUCCESS_MSG, data, null, null);
    }

    public static <T> RestResponse<T> success(T data, Pager pager) {
        return new RestResponse<>(SUCCESS_CODE, SUCCESS_MSG, data, pager, null);
    }

    public static <T> RestResponse<T> success(T data, String msg) {
        return new RestResponse<>(SUCCESS_CODE, msg, data, null, null);
    }

    public static <T> RestResponse<T> fail(ErrorCode errorCode) {
        // Takes the message and type from the error code; getErrorTypeInternal turns a null type
        // into BUSINESS_ERROR.
        return fail(errorCode, errorCode.getErrorMsg(), null, errorCode.getErrorTypeInternal());
    }

    public static <T> RestResponse<T> fail(ErrorCode errorCode, String msg) {
        return fail(errorCode, msg, null, errorCode.getErrorTypeInternal());
    }

    public static <T> RestResponse<T> fail(String msg) {
        // The cast picks the Pager overload; a bare null would be ambiguous with fail(String,
        // ErrorType).
        return fail(msg, (Pager) null);
    }

    public static <T> RestResponse<T> fail(String msg, Pager pager) {
        return new RestResponse<>(FAIL_CODE, msg, null, pager, ErrorType.BUSINESS_ERROR);
    }

    public static <T> RestResponse<T> fail(String msg, ErrorType errorType) {
        // A null errorType gives a failure with code -1 and no errorTypeCode.
        return new RestResponse<>(FAIL_CODE, msg, null, null, errorType);
    }

    public static <T> RestResponse<T> fail(ErrorCode errorCode, String msg, Pager pager, ErrorType errorType) {
        return failWithUniverseErrorCode(errorCode.getUniverseErrorCode(), msg, pager, errorType);
    }

    /**
     * 按统一错误码返回失败；统一错误码为 0（成功码）时按 -1 返回，失败响应不会被当作成功
     */
    public static <T> RestResponse<T> failWithUniverseErrorCode(Integer universeErrorCode, String msg, Pager pager, ErrorType errorType) {
        // Example: 30025 is kept and 0 becomes -1; a null universeErrorCode throws
        // NullPointerException when unboxed for the comparison.
        int code = universeErrorCode == SUCCESS_CODE ? FAIL_CODE : universeErrorCode;
        return new RestResponse<>(code, msg, null, pager, errorType);
    }
}
