package com.syrirel.teach.es.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: es范围区间查询
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EsRange {
    /**
     * 默认就属性解析,如果不为空,则取出其值
     */
    String name() default "";

    /** < */
    boolean lt() default false;

    /** > */
    boolean gt() default false;

    /**
     * 包含上限
     */
    boolean includeUpper() default false;

    /**
     * 包含下限
     */
    boolean includeLower() default false;

}
