/*
 * Runtime annotation for methods or types that names a CacheEnum key type, expression strings for
 * user, paper and structure ids, and two expiry values.
 */
package com.syrirel.teach.commons.enums;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 锁
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface XunkaoCacheLock {

    // 缓存key类型

    CacheEnum type();

    // 用户ID
    String userId() default "#userId";
    // 试卷ID
    String paperId() default "#paperId";
    // 试卷结构ID
    String structureId() default "#structureId";

    //锁生存时间
    int expire()  default  30;

    // 10*60 evaluates to 600, which is twenty times the default of expire.
    int defaultExpire()  default  10*60;

}
