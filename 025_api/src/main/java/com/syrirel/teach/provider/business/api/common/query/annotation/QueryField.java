package com.syrirel.teach.provider.business.api.common.query.annotation;

import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询字段：QueryAnalysis 按此注解把查询对象的属性转成查询条件。
 * 数据库字段名的优先级 name（驼峰转下划线） > dbField（原样） > 属性名（驼峰转下划线）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QueryField {

    /**
     * 对应的属性名
     */
    String name() default "";

    /**
     * 对应的数据库字段名
     */
    String dbField() default "";

    /**
     * 查询方式
     */
    QueryType type();
}
