/*
 * Returns a value unchanged if it is present and not blank, and otherwise throws an exception that
 * is built only when a check fails. Both ErrorCode overloads delegate to the Supplier version, so
 * they apply the same checks and wrap the code in a BusinessException.
 */
package com.syrirel.teach.commons.util;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.interfaces.ErrorCode;

import java.util.Collection;
import java.util.function.Supplier;

/**
 * 断言逻辑
 *
 */
public class Assert {

    public static <T> T notNull(T object, ErrorCode errorCode, Object... params) throws IllegalArgumentException {
        return notNull(object, () -> new BusinessException(errorCode));
    }

    /**
     * 非空并且不为0
     * @param object
     * @param errorCode
     * @param params
     * @param <T>
     * @return
     */
    public static <T> T notNullAndZero(T object, ErrorCode errorCode, Object... params) throws IllegalArgumentException {
        return notNull(object, () -> new BusinessException(errorCode));
    }

    /**
     * Rejects null, the empty String, Long 0L, Integer 0 and an empty Collection. Other values
     * pass as they are, including a Short or Double zero and a whitespace-only String.
     */
    public static <T, X extends Throwable> T notNull(T object, Supplier<X> errorSupplier) throws X {
        if (null == object){
            throw errorSupplier.get();
        }
        if(object instanceof String && "".equals(object)){
            throw errorSupplier.get();
        }
        if(object instanceof Number){
            if(object instanceof Long && object.equals(0L)){
                throw errorSupplier.get();
            }
            if(object instanceof Integer && object.equals(0)){
                throw errorSupplier.get();
            }
        }
        if(object instanceof Collection){
           if(((Collection) object).isEmpty())
            throw errorSupplier.get();
        }
        return object;
    }
}
