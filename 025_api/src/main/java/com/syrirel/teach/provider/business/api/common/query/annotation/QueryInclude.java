/*
 * Field annotation that groups further conditions under one field, read through reflection at
 * runtime.
 */
package com.syrirel.teach.provider.business.api.common.query.annotation;

import com.syrirel.teach.provider.business.api.common.query.dto.QueryIncludeType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 一个组可以包含另外的组条件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QueryInclude {

    /**
     * Both name arrays are optional and default to no entries.
     */
    String[] include() default {};

    String[] includeDbFields() default {};


    /**
     * No default is given, so every use of the annotation must set type.
     */
    QueryIncludeType type();
}
