/*
 * Carries a business failure as an unchecked exception built from an ErrorCode, keeping the code,
 * a user-facing message, an ErrorType and an optional service result next to the usual message and
 * cause. Every constructor except the no-argument one dereferences the ErrorCode, so it must not
 * be null, and any null message or type is filled from the code's getErrorMsg and
 * getErrorTypeInternal. Only two constructors are public; the others are reached through the
 * static of factories, whose overloads mirror them, or from subclasses. The showMsg/logMsg
 * variants let getMessage carry more detail than the user-facing errorMsg.
 */
package com.syrirel.teach.commons.exception;

import com.google.common.base.MoreObjects;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.commons.interfaces.ErrorCode;

import java.util.Optional;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * 统一业务异常
 */

public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = -1168745960980565566L;

    /**
     * 异常枚举
     */
    private ErrorCode errorCode;

    /**
     * 异常描述（补充描述，显示给用户）
     */
    private String errorMsg;

    /**
     * 内部类型
     */
    private ErrorType errorType;

    /**
     * 服务执行结果
     */
    private Object result;

    /**
     * getMessage and errorMsg both come from the code, so the two always match here.
     */
    public BusinessException(ErrorCode errorCode) {
        super(errorCode.getErrorMsg());
        this.errorCode = errorCode;
        this.errorMsg = errorCode.getErrorMsg();
        this.errorType = errorCode.getErrorTypeInternal();
    }

    /**
     * A null errorMsg and a null errorType each fall back on their own, so a caller can override
     * just the message or just the type.
     */
    protected BusinessException(ErrorCode errorCode, String errorMsg, ErrorType errorType) {
        super(Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg()));
        this.errorCode = errorCode;
        this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
        this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
    }

    public BusinessException(ErrorCode errorCode, String errorMsg) {
        // Unlike the Optional fallbacks elsewhere, firstNonNull throws NullPointerException when
        // errorMsg and the code's message are both null.
        super(MoreObjects.firstNonNull(errorMsg, errorCode.getErrorMsg()));
        this.errorCode = errorCode;
        this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
        // Only the message can be overridden; the type always comes from the code.
        this.errorType = errorCode.getErrorTypeInternal();
    }

    protected BusinessException(ErrorCode errorCode, ErrorType errorType) {
        super(errorCode.getErrorMsg());
        this.errorCode = errorCode;
        this.errorMsg = errorCode.getErrorMsg();
        this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
    }

    protected BusinessException(ErrorCode errorCode, Throwable throwable) {
        super(errorCode.getErrorMsg(), throwable);
        this.errorCode = errorCode;
        this.errorMsg = errorCode.getErrorMsg();
        this.errorType = errorCode.getErrorTypeInternal();
    }

    protected BusinessException(ErrorCode errorCode, Throwable throwable, String errorMsg, ErrorType errorType) {
        super(Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg()), throwable);
        this.errorCode = errorCode;
        this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
        this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
    }

    /**
     * result is stored as given and may be null; every constructor without a result parameter
     * leaves getResult null.
     */
    protected BusinessException(ErrorCode errorCode, Throwable throwable, Object result) {
        super(errorCode.getErrorMsg(), throwable);
        this.errorCode = errorCode;
        this.result = result;
        this.errorMsg = errorCode.getErrorMsg();
        this.errorType = errorCode.getErrorTypeInternal();
    }

    protected BusinessException(ErrorCode errorCode, Throwable throwable, Object result, String errorMsg, ErrorType errorType) {
        super(Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg()), throwable);
        this.errorCode = errorCode;
        this.result = result;
        this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
        this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
    }

    protected BusinessException(ErrorCode errorCode, String showMsg, String logMsg) {
        // getMessage prefers logMsg, then showMsg, then the code's message, while errorMsg skips
        // logMsg; so showMsg "Retry later" with logMsg "Retry later, id=5" shows the first string
        // but logs the second.
        super(Optional.ofNullable(logMsg).orElse(Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg())));
        this.errorCode = errorCode;
        this.errorMsg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
        this.errorType = errorCode.getErrorTypeInternal();
    }

    protected BusinessException(ErrorCode errorCode, ErrorType errorType, String showMsg, String logMsg) {
        super(Optional.ofNullable(logMsg).orElse(Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg())));
        this.errorCode = errorCode;
        this.errorMsg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
        this.errorType = errorCode.getErrorTypeInternal();
        // A non-null errorType replaces the code's internal type assigned on the line before.
        this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
    }

    public static BusinessException of(ErrorCode errorCode) {
        return new BusinessException(errorCode);
    }

    public static BusinessException of(ErrorCode errorCode, String errorMsg, ErrorType errorType) {
        return new BusinessException(errorCode, errorMsg, errorType);
    }

    public static BusinessException of(ErrorCode errorCode, Throwable throwable) {
        return new BusinessException(errorCode, throwable);
    }

    public static BusinessException of(ErrorCode errorCode, Throwable throwable, String errorMsg, ErrorType errorType) {
        return new BusinessException(errorCode, throwable, errorMsg, errorType);
    }

    public static BusinessException of(ErrorCode errorCode, Throwable throwable, Object result) {
        return new BusinessException(errorCode, throwable, result);
    }

    public static BusinessException of(ErrorCode errorCode, Throwable throwable, Object result, String errorMsg, ErrorType errorType) {
        return new BusinessException(errorCode, throwable, result, errorMsg, errorType);
    }

    public static BusinessException of(ErrorCode errorCode, String msg) {
        return new BusinessException(errorCode, msg);
    }

    public static BusinessException of(ErrorCode errorCode, ErrorType errorType) {
        return new BusinessException(errorCode, errorType);
    }

    /**
     * The log format uses SLF4J {} placeholders, and the result is appended after a comma; with
     * showMsg null, a code message "Not found", format "id={}" and argument 7, getErrorMsg gives
     * "Not found" and getMessage gives "Not found,id=7".
     */
    public static BusinessException of(ErrorCode errorCode, String showMsg, String logMsgFormat, Object... logMsgArgs) {
        String msg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
        FormattingTuple ft = MessageFormatter.arrayFormat(logMsgFormat, logMsgArgs);
        return new BusinessException(errorCode, msg, msg + "," + ft.getMessage());
    }

    public static BusinessException of(ErrorCode errorCode, ErrorType errorType, String showMsg, String logMsgFormat, Object... logMsgArgs) {
        String msg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
        FormattingTuple ft = MessageFormatter.arrayFormat(logMsgFormat, logMsgArgs);
        // Formats the same way, then passes errorType to the four-argument constructor, where a
        // null type falls back to the code's.
        return new BusinessException(errorCode, errorType, msg, msg + "," + ft.getMessage());
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public Object getResult() {
        return result;
    }

    /**
     * Leaves errorCode, errorMsg, errorType, result and the message all null; only subclasses and
     * this package can call it.
     */
    protected BusinessException() {
        super();
    }
}
