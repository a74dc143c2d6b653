/*
 * Spring passes every initialised bean through postProcessAfterInitialization. Each method
 * carrying MQConsumerListener, searched on the class behind any proxy, gets one consumer that is
 * subscribed but not started, added to the shared consumers list. Spring's lifecycle then calls
 * start once the context has refreshed and stop on shutdown, each acting on the whole list.
 * setEnvironment must run before the first bean is processed, because createConsumer reads every
 * setting from the environment.
 */
package com.syrirel.teach.config.mq;

import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.Consumer;
import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.PropertyKeyConst;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.SmartLifecycle;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * @Description 为每个标注 @MQConsumerListener 的方法建一个阿里云消息队列消费者（分组、主题、重试次数、消息模型取自注解，
 * 其中的 ${...} 由配置解析），程序启动完成后开始消费，关闭时停止。方法抛出异常时消息稍后重投。
 */
@Component
public class MQConsumerListenerRegistrar implements BeanPostProcessor, SmartLifecycle, EnvironmentAware {

    private static final Logger log = LoggerFactory.getLogger(MQConsumerListenerRegistrar.class);

    /**
     * Filled while beans are initialised and later read by start and stop; each element is one
     * subscription to one topic.
     */
    private final List<Consumer> consumers = new ArrayList<>();

    private Environment environment;

    /**
     * Reported through isRunning; Spring calls stop only on a lifecycle bean whose isRunning
     * returns true.
     */
    private boolean running;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        // getTargetClass looks through AOP proxies. doWithMethods then visits declared and
        // inherited methods, private ones included.
        ReflectionUtils.doWithMethods(AopUtils.getTargetClass(bean), method -> {
            // findAnnotation also finds the annotation when it is declared on an overridden
            // superclass or interface method, or through a meta-annotation.
            MQConsumerListener listener = AnnotationUtils.findAnnotation(method, MQConsumerListener.class);
            if (listener != null) {
                // The consumer is not started here; start does that later. A bean that is
                // initialised after start has run adds a consumer that nothing starts.
                consumers.add(createConsumer(bean, method, listener));
            }
        });
        // The bean is returned unchanged; the callback invokes the method on this same object.
        return bean;
    }

    /**
     * Builds the client properties from the environment and the annotation, then subscribes; any
     * missing setting throws here and stops the application context from starting.
     */
    private Consumer createConsumer(Object bean, Method method, MQConsumerListener listener) {
        Properties properties = new Properties();
        // getRequiredProperty throws IllegalStateException when the key is absent, so none of the
        // three connection settings can be left out.
        properties.put(PropertyKeyConst.AccessKey, environment.getRequiredProperty("aliyun.mq.console.access.key"));
        properties.put(PropertyKeyConst.SecretKey, environment.getRequiredProperty("aliyun.mq.console.secret.key"));
        properties.put(PropertyKeyConst.NAMESRV_ADDR, environment.getRequiredProperty("aliyun.mq.console.name.srv.address"));
        // resolveRequiredPlaceholders replaces a value such as ${some.key} with that property,
        // passes text without placeholders through unchanged, and throws IllegalArgumentException
        // for an unresolvable placeholder.
        properties.put(PropertyKeyConst.GROUP_ID, environment.resolveRequiredPlaceholders(listener.groupId()));
        properties.put(PropertyKeyConst.MaxReconsumeTimes, environment.resolveRequiredPlaceholders(listener.reconsumeTimes()));
        // The client reads the enum constant's name as a string, so constant names must match the
        // values the client accepts.
        properties.put(PropertyKeyConst.MessageModel, listener.messageModel().name());
        Consumer consumer = ONSFactory.createConsumer(properties);
        // Resolved once and captured by the callback so that log lines can name the topic.
        String topic = environment.resolveRequiredPlaceholders(listener.topicId());
        // The tag expression "*" subscribes to every tag of the topic.
        consumer.subscribe(topic, "*", (message, context) -> {
            try {
                // Makes a non-public listener method callable by reflection.
                ReflectionUtils.makeAccessible(method);
                // The message is the only argument, so the listener method must take exactly one
                // parameter that accepts the message. A wrong signature throws
                // IllegalArgumentException, and an exception thrown by the method arrives wrapped
                // in InvocationTargetException; the catch below handles both.
                method.invoke(bean, message);
                // The message is committed only when the method returns normally.
                return Action.CommitMessage;
            } catch (Exception e) {
                // The exception is the last argument after the placeholders, so SLF4J logs its
                // stack trace.
                log.error("消费消息失败 topic:{} msgId:{}", topic, message.getMsgID(), e);
                return Action.ReconsumeLater;
            }
        });
        return consumer;
    }

    @Override
    public void start() {
        consumers.forEach(Consumer::start);
        running = true;
    }

    @Override
    public void stop() {
        consumers.forEach(Consumer::shutdown);
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
