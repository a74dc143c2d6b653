package com.syrirel.teach.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解类：日志
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})// 作用到参数和方法上
@Retention(RetentionPolicy.RUNTIME) // 运行时有效
@Documented
public @interface LogInfo {

    /**
     * fieldKey的key
     */
    String fieldKey() default "#id";
}
