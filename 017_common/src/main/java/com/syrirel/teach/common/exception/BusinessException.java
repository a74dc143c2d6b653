/*
 * An unchecked exception that carries the CommonError it was raised with.
 */
package com.syrirel.teach.common.exception;

/**
 * 业务异常：携带错误码（CommonError）与错误信息。
 * 错误信息默认取错误码的信息，也可在抛出时单独指定；指定的信息只属于本次异常，不改动错误码本身。
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 2339403934307478716L;

    /**
     * 错误码
     */
    private final CommonError commonError;

    /**
     * Delegates to the two-argument constructor, so a null commonError fails with
     * NullPointerException on getMsg before the exception is built.
     */
    public BusinessException(CommonError commonError) {
        this(commonError, commonError.getMsg());
    }

    public BusinessException(CommonError commonError, String msg) {
        super(msg);
        this.commonError = commonError;
    }

    public CommonError getCommonError() {
        return commonError;
    }
}
