/*
 * Marks a bean class whose methods the RocketMQ consumer configuration scans for listener
 * annotations at startup.
 */
package com.syrirel.teach.mq.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EnableRocketMq {

}
