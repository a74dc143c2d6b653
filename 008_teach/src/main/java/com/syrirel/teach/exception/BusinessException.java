/*
 * Defines the unchecked exception thrown for business failures, carrying an ErrorCode, a message
 * meant for display, an ErrorType level and optional result data for the front end. Callers build
 * it through the public static of factories, each of which forwards to a matching protected
 * constructor. Wherever a message or type argument is null, the constructors fall back to the
 * code's own getErrorMsg and getErrorTypeInternal. Some paths keep two messages apart: getMessage
 * carries the log text while getErrorMsg carries the text to show.
 */
package com.syrirel.teach.exception;

import com.google.common.base.MoreObjects;
import com.syrirel.teach.commons.enums.ErrorType;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.commons.interfaces.ErrorCode;

import java.util.Optional;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * 内部统一业务异常封装
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = -1168745960980565566L;
	/**
	 * 统一异常码
	 */
	private Integer universeErrorCode;
	/**
	 * 错误码
	 */
	private ErrorCode errorCode;
	/**
	 * 错误信息
	 */
	private String errorMsg;
	/**
	 * 错误级别
	 */
	private ErrorType errorType;

	/**
	 * 可能需要返回给前端的数据
	 */
	private Object result;

	/**
	 * 业务错误，错误码直接用
	 * NewJuankuErrorCode.BUSINESS_ERROR，消息只保存在本异常中
	 *
	 * @param msg
	 *            错误信息
	 */
	protected BusinessException(String msg) {
		// universeErrorCode and result stay null on this path.
		super(msg);
		// errorType below is read from BUSINESS_ERROR, while errorMsg is
		// the msg passed in.
		NewJuankuErrorCode businessError = NewJuankuErrorCode.BUSINESS_ERROR;
		errorCode = businessError;
		this.errorMsg = msg;
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * 使用统一异常码工厂生成的异常码时，可以用这个方法
	 *
	 * @param msg
	 *            错误信息
	 * @param errorCode
	 *            使用统一异常码工厂生成的异常码
	 */
	protected BusinessException(String msg, NewJuankuErrorCode errorCode) {
		// universeErrorCode and errorType come from the argument, but the stored errorCode is
		// BUSINESS_ERROR, so getErrorCode never returns the code passed here.
		super(msg);
		this.universeErrorCode = errorCode.getUniverseErrorCode();
		this.errorCode = NewJuankuErrorCode.BUSINESS_ERROR;
		this.errorMsg = msg;
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * 只传异常码
	 *
	 * @param errorCode
	 *            异常码
	 * @see ErrorCode
	 */
	protected BusinessException(ErrorCode errorCode) {
		super(errorCode.getErrorMsg());
		this.errorCode = errorCode;
		this.errorMsg = errorCode.getErrorMsg();
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * 传异常码、错误信息和错误级别
	 *
	 * @param errorCode
	 *            {@link ErrorCode}
	 * @param errorType
	 *            参看{@link ErrorType}
	 * @param errorMsg
	 */
	protected BusinessException(ErrorCode errorCode, String errorMsg, ErrorType errorType) {
		// orElse evaluates its argument eagerly, so errorCode.getErrorMsg() runs even when
		// errorMsg is given; a null errorCode throws NullPointerException here and in every other
		// constructor that reads it.
		super(Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg()));
		this.errorCode = errorCode;
		this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
		this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
	}

	/**
	 * 只传异常码和错误信息
	 *
	 * @param errorCode
	 *            使用统一异常码工厂生成异常码
	 * @param errorMsg
	 */
	protected BusinessException(ErrorCode errorCode, String errorMsg) {
		// Guava's firstNonNull picks errorMsg, else the code's message, and throws
		// NullPointerException if both are null.
		super(MoreObjects.firstNonNull(errorMsg, errorCode.getErrorMsg()));
		this.errorCode = errorCode;
		this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * 不能传Throwable
	 *
	 * @param errorCode
	 * @param errorType
	 */
	protected BusinessException(ErrorCode errorCode, ErrorType errorType) {
		// The message is always the code's; the type falls back to the code's internal type when
		// errorType is null.
		super(errorCode.getErrorMsg());
		this.errorCode = errorCode;
		this.errorMsg = errorCode.getErrorMsg();
		this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
	}

	/**
	 * @param errorCode
	 *            {@link ErrorCode}
	 * @param throwable
	 *            是e{@link Throwable}
	 */
	protected BusinessException(ErrorCode errorCode, Throwable throwable) {
		// The cause is handed to RuntimeException, so getCause returns it; message and type come
		// from the code.
		super(errorCode.getErrorMsg(), throwable);
		this.errorCode = errorCode;
		this.errorMsg = errorCode.getErrorMsg();
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * @param errorCode
	 *            {@link ErrorCode}
	 * @param throwable
	 *            是e{@link Throwable}
	 * @param errorType
	 *            {@link ErrorType}
	 * @param errorMsg
	 *            展示给外部用户的信息
	 */
	protected BusinessException(ErrorCode errorCode, Throwable throwable, String errorMsg, ErrorType errorType) {
		// Keeps the cause, and applies the usual null fallbacks to both message and type, so
		// errorMsg and getMessage hold the same text.
		super(Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg()), throwable);
		this.errorCode = errorCode;
		this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
		this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
	}

	/**
	 * @param errorCode
	 *            ErrorCode 使用统一异常码工厂生成异常码
	 * @param throwable
	 *            e e{@link Throwable}
	 * @param result
	 *            响应给前端的数据或数据id{@link Object}
	 */
	protected BusinessException(ErrorCode errorCode, Throwable throwable, Object result) {
		// One of two constructors that set result; the other also takes errorMsg and errorType
		// with the usual null fallbacks.
		super(errorCode.getErrorMsg(), throwable);
		this.errorCode = errorCode;
		this.result = result;
		this.errorMsg = errorCode.getErrorMsg();
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * @param errorCode
	 *            使用统一异常码工厂生成异常码
	 * @param throwable
	 *            e 是e{@link Throwable}
	 * @param result
	 *            响应给前端的数据或数据id{@link Object}
	 * @param errorMsg
	 *            展示给外部用户的信息
	 * @param errorType
	 *            参看 {@link ErrorType}
	 */
	protected BusinessException(ErrorCode errorCode, Throwable throwable, Object result, String errorMsg,
	                            ErrorType errorType) {
		super(Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg()), throwable);
		this.errorCode = errorCode;
		this.result = result;
		this.errorMsg = Optional.ofNullable(errorMsg).orElse(errorCode.getErrorMsg());
		this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
	}

	/**
	 * @param errorCode  异常码
	 * @param showMsg    展示给外部用户的信息
	 * @param logMessage 内部日志需要打印的信息
	 */
	protected BusinessException(ErrorCode errorCode, String showMsg, String logMessage) {
		// getMessage prefers logMessage, then showMsg, then the code's message, while errorMsg
		// skips logMessage; for example showMsg "Not found" with logMessage null makes both "Not
		// found".
		super(Optional.ofNullable(logMessage).orElse(Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg())));
		this.errorCode = errorCode;
		this.errorMsg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
		this.errorType = errorCode.getErrorTypeInternal();
	}

	/**
	 * @param errorCode  异常码
	 * @param errorType
	 * @param showMsg    展示给外部用户的信息
	 * @param logMessage 内部日志需要打印的信息
	 */
	protected BusinessException(ErrorCode errorCode, ErrorType errorType, String showMsg, String logMessage) {
		super(Optional.ofNullable(logMessage).orElse(Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg())));
		this.errorCode = errorCode;
		this.errorMsg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
		this.errorType = errorCode.getErrorTypeInternal();
		// The supplied errorType wins; only null falls back to the code's internal type.
		this.errorType = Optional.ofNullable(errorType).orElse(errorCode.getErrorTypeInternal());
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(String msg) {
		return new BusinessException(msg);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(String msg, NewJuankuErrorCode errorCode) {
		return new BusinessException(msg, errorCode);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode) {
		return new BusinessException(errorCode);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode, String errorMsg, ErrorType errorType) {
		return new BusinessException(errorCode, errorMsg, errorType);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode, Throwable throwable) {
		return new BusinessException(errorCode, throwable);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode, Throwable throwable, String errorMsg, ErrorType errorType) {
		return new BusinessException(errorCode, throwable, errorMsg, errorType);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode, Throwable throwable, Object result) {
		return new BusinessException(errorCode, throwable, result);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode, Throwable throwable, Object result, String errorMsg,
	                                   ErrorType errorType) {
		return new BusinessException(errorCode, throwable, result, errorMsg, errorType);
	}

	/**
	 * 生成异常
	 */
	public static BusinessException of(ErrorCode errorCode, String msg) {
		return new BusinessException(errorCode, msg);
	}

	public static BusinessException of(ErrorCode errorCode, ErrorType errorType) {
		return new BusinessException(errorCode, errorType);
	}

	/**
	 * showMsg, or the code's message when null, becomes errorMsg, and the SLF4J pattern filled
	 * with the arguments is appended after a comma for getMessage; for example showMsg null, code
	 * message M, format "paper {} status {}" and args 12 and 3 give errorMsg M and getMessage
	 * "M,paper 12 status 3".
	 */
	public static BusinessException of(ErrorCode errorCode, String showMsg, String logMsgFormat, Object... logMsgArgs) {
		String msg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
		FormattingTuple ft = MessageFormatter.arrayFormat(logMsgFormat, logMsgArgs);
		return new BusinessException(errorCode, msg, msg + "," + ft.getMessage());
	}

	/**
	 * Same as the previous factory but also passes errorType, which replaces the code's internal
	 * type unless null.
	 */
	public static BusinessException of(ErrorCode errorCode, ErrorType errorType, String showMsg, String logMsgFormat, Object... logMsgArgs) {
		String msg = Optional.ofNullable(showMsg).orElse(errorCode.getErrorMsg());
		FormattingTuple ft = MessageFormatter.arrayFormat(logMsgFormat, logMsgArgs);
		return new BusinessException(errorCode, errorType, msg, msg + "," + ft.getMessage());
	}

	/**
	 * Set only through of(String, NewJuankuErrorCode); null on every other path.
	 */
	public Integer getUniverseErrorCode() {
		return universeErrorCode;
	}

	/**
	 * BUSINESS_ERROR for both String-first paths, otherwise the code supplied.
	 */
	public ErrorCode getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	/**
	 * Null unless one of the two result-taking factories was used.
	 */
	public Object getResult() {
		return result;
	}

	/**
	 * Leaves every field null, including errorCode and the message, so each getter returns null.
	 */
	protected BusinessException() {
	}
}
