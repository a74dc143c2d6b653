package com.syrirel.teach.es.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 模糊查询
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EsLike {
    /**
     * 默认就属性解析,如果不为空,则取出其值
     */
    String name() default "";
    /**
     * 默认false
     */
    boolean leftLike() default false;
    /**
     * 默认false
     */
    boolean rightLike() default false;

}
