package com.syrirel.teach.mq.annotation;

import com.aliyun.openservices.ons.api.PropertyValueConst;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RocketMQ消息监听：标在 @EnableRocketMq bean 的方法上，方法参数为 Message。
 * topic 与 consumerGroup 是配置项的 key，由 RocketMqConsumer 从 Environment 取值。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RocketMqListener {

    /**
     * topic 的配置项 key
     */
    String topic();

    /**
     * 消费者组的配置项 key
     */
    String consumerGroup();

    /**
     * 订阅的 tag，默认 "*" 订阅全部
     */
    String tag() default "*";

    /**
     * 消费模式：CLUSTERING（集群）或 BROADCASTING（广播）
     */
    String messageModel() default PropertyValueConst.CLUSTERING;
}
