package com.syrirel.teach.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 自定义注解类：鉴权
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiAuthentication {

    //方法过期时间
    long timeout() default 1 * 60 * 1000;

    //方法过期时间单位
    TimeUnit timeUnit() default TimeUnit.MILLISECONDS;

}
