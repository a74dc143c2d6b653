package com.syrirel.teach.config.mq;

import com.aliyun.openservices.shade.com.alibaba.rocketmq.common.protocol.heartbeat.MessageModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description mq消息队列的自定义消费注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface MQConsumerListener {
    /**
     * 消费者分组ID
     */
    String groupId();

    /**
     * 主题名称
     */
    String topicId();

    /**
     * 消费失败重试次数
     */
    String reconsumeTimes() default "3";

    /**
     * 消息模型（默认集群方式）
     */
    MessageModel messageModel() default MessageModel.CLUSTERING;

}
