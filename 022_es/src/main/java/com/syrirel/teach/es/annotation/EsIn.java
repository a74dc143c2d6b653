package com.syrirel.teach.es.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: ES in查询,需要查询的索引列明
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EsIn {

    /**
     * 默认就属性解析,如果不为空,则取出其值
     */
    String name() default "";

}
