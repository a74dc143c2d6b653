/*
 * Marks a method for CacheAspect's Redis lock by giving the key prefix, SpEL expressions for the
 * user and scheme parts of the key, and the lock lifetime.
 */
package com.syrirel.teach.cache;

import com.syrirel.teach.enums.CacheEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface XunkaoCacheLock {
    /**
     * Redis中的缓存key的前缀
     */
    CacheEnum type();

    // "#userId" refers to the variable CacheAspect fills from the logged-in user's info.
    String userId() default "#userId";

    /**
     * SpEL表达式，通过#参数名引用被注解方法的参数
     */
    String schemeId();

    /**
     * 单位秒
     */
    int expire() default 30;

}
