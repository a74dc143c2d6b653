package com.syrirel.teach.provider.business.api.common.query.annotation;

import com.syrirel.teach.provider.business.api.common.query.dto.QueryIncludeType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 1.默认情况下
 * AND的情况，两个字段关系为AND,字段和组的关系默认为AND
 * OR的情况，两个字段的关系默认为OR
 * <p>
 * <p>
 * 2.类属性关系为OR
 * 组1 or 组2
 * <p>
 * 3.组属性关系为OR
 * 字段1 OR 字段2
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QueryValueRelation {

    /**
     * Defaults to AND, which matches the default relation described above. OR must be set
     * explicitly.
     */
    QueryIncludeType type() default QueryIncludeType.AND;
}
