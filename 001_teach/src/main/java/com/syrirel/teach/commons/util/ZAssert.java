package com.syrirel.teach.commons.util;

import com.syrirel.teach.commons.errorcode.BaseErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;

/**
 * 业务断言
 */
public class ZAssert {

    /**
     * Throws a BusinessException (PARAM_ERROR) carrying msg as the message shown to the user when
     * expression is false; does nothing when it is true.
     */
    public static void isTrue(boolean expression, String msg) {
        if (!expression) {
            throw BusinessException.of(BaseErrorCode.PARAM_ERROR, msg);
        }
    }
}
