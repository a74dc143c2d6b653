/*
 * Runtime field annotation that carries two optional string values, leftValue and rightValue.
 */
package com.syrirel.teach.provider.business.api.common.query.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QueryValueExtra {

    String leftValue() default "";

    String rightValue() default "";
}
