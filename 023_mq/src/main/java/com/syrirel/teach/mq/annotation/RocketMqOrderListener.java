/*
 * Method-level annotation that names the topic, tag filter and consumer group a message listener
 * method subscribes with.
 */
package com.syrirel.teach.mq.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * RocketMQ消息监听
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Component
public @interface RocketMqOrderListener {

    String value() default "";

    String topic();

    /**
     * The default "*" is the RocketMQ tag expression that matches every tag.
     */
    String tag() default "*";

    String consumerGroup();

}
