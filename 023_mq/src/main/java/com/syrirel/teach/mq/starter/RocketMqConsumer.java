/*
 * Builds one ONS consumer per listener method when the context starts: start scans beans marked
 * with EnableRocketMq, finds methods annotated with RocketMqListener, and subscribes a callback
 * for each. The callback invokes that method reflectively with every message and tells the broker
 * to commit or redeliver. Consumers are kept in consumerMap so shutdownConsumers can stop them all
 * on context close. The initConsumer flag, guarded by synchronized start and shutdown, keeps a
 * second start from subscribing twice.
 */
package com.syrirel.teach.mq.starter;

import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.Consumer;
import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.PropertyKeyConst;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.config.properties.RocketMqProperties;
import com.syrirel.teach.mq.annotation.EnableRocketMq;
import com.syrirel.teach.mq.annotation.RocketMqListener;
import com.syrirel.teach.util.PubUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * rocketMq消费者配置
 */
@Configuration
public class RocketMqConsumer {

    private static final Logger log = LoggerFactory.getLogger(RocketMqConsumer.class);

    @Autowired
    public ApplicationContext applicationContext;
    private volatile boolean initConsumer = false;

    @Autowired
    private BaseCoreProperties baseCoreProperties;
    /**
     * Keyed by Method.toString(), the full method signature, so a second put for the same method
     * replaces the earlier consumer.
     */
    private Map<String, Consumer> consumerMap = new ConcurrentHashMap<>();

    public RocketMqConsumer() {}

    /**
     * Sets only the application context; the properties argument is not stored.
     */
    public RocketMqConsumer(ApplicationContext applicationContext, RocketMqProperties rocketMqProperties) {
        this.applicationContext = applicationContext;
    }

    @PostConstruct
    public synchronized void start() throws Exception {
        if (initConsumer) {
            log.warn("请不要重复初始化RocketMQ消费者");
            return;
        }
        initializeConsumer();
        // Set only after initialisation returns, so if building a consumer throws, the flag stays
        // false.
        initConsumer = true;
    }

    @PreDestroy
    private synchronized void shutdownConsumers() {
        for (Consumer consumer : consumerMap.values()) {
            consumer.shutdown();
        }
        // Clearing the map and resetting the flag lets a later start build fresh consumers.
        consumerMap.clear();
        initConsumer = false;
    }

    private void initializeConsumer() {
        initCommonConsumer();
    }


    private void initCommonConsumer() {
        RocketMqProperties rocketMqProperties = baseCoreProperties.getRocketMq();
        // Returns beans keyed by bean name; that name is used below to fetch the instance the
        // method is invoked on.
        Map<String, Object> rocketMqListenerMap = applicationContext.getBeansWithAnnotation(EnableRocketMq.class);
        if (PubUtils.isNotNull(rocketMqListenerMap)) {
            for (Map.Entry<String, Object> entry : rocketMqListenerMap.entrySet()) {
                String keyName = entry.getKey();
                // getDeclaredMethods on the runtime class sees only methods declared on that class
                // itself, not inherited ones.
                Class<?> classIns = entry.getValue().getClass();
                Method[] declaredMethods = classIns.getDeclaredMethods();
                // peek only runs when the stream has a terminal operation; collect forces each
                // matching method through the side effect.
                Arrays.stream(declaredMethods)
                        // 找到被注解RocketMqListener标注的方法
                        .filter(method -> method.isAnnotationPresent(RocketMqListener.class))
                        .peek(method -> {
                            Object bean = applicationContext.getBean(keyName);
                            commonConsumerActive(rocketMqProperties, method, bean);
                        }).collect(Collectors.toList());
            }
        }
    }


    private void commonConsumerActive(RocketMqProperties rocketMqProperties, Method method, Object obj) {
        RocketMqListener rocketMqListener = method.getAnnotation(RocketMqListener.class);
        Properties properties = new Properties();
        Environment environment = applicationContext.getEnvironment();
        // The annotation value is a property key, not the group itself, e.g. consumerGroup
        // "mq.group" resolves to that property's value; a missing key gives null, which Properties
        // rejects with a NullPointerException.
        properties.put(PropertyKeyConst.GROUP_ID, environment.getProperty(rocketMqListener.consumerGroup()));
        properties.put(PropertyKeyConst.AccessKey, rocketMqProperties.getAccessKey());
        properties.put(PropertyKeyConst.SecretKey, rocketMqProperties.getSecretKey());
        properties.put(PropertyKeyConst.NAMESRV_ADDR, rocketMqProperties.getNameServerAddr());
        properties.put(PropertyKeyConst.MessageModel, rocketMqListener.messageModel());
        Consumer consumer = ONSFactory.createConsumer(properties);
        // The topic is also resolved as a property key, while the tag is used literally.
        String topicId = environment.getProperty(rocketMqListener.topic());
        String tag = rocketMqListener.tag();
        // Returns CommitMessage only when the listener returns normally; every exception path
        // returns ReconsumeLater, so the broker redelivers the message.
        consumer.subscribe(topicId, tag, (message, context) -> {
            try {
                // The Message is passed as the sole argument; a method with another signature
                // makes invoke throw IllegalArgumentException, which the generic branch catches.
                method.invoke(obj, message);
            } catch (IllegalAccessException e) {
                // Logged without the exception, so no stack trace is recorded for this case.
                log.error("message [{}] has IllegalAccessException, reconsume times [{}]", message.getMsgID(), message.getReconsumeTimes());
                return Action.ReconsumeLater;
            } catch (InvocationTargetException e) {
                // This wraps anything the listener throws; its stack trace includes the cause.
                log.error("message [{}] has InvocationTargetException, reconsume times [{}]", message.getMsgID(), message.getReconsumeTimes(), e);
                return Action.ReconsumeLater;
            } catch (Exception e) {
                log.error("message [{}] has Exception, reconsume times [{}]", message.getMsgID(), message.getReconsumeTimes(), e);
                return Action.ReconsumeLater;
            }
            return Action.CommitMessage;
        });
        // Started after subscribing, so the consumer begins with its subscription in place.
        consumer.start();
        // Registered so shutdownConsumers can stop it when the context closes.
        consumerMap.put(method.toString(), consumer);
    }

}
