/*
 * Builds one message-queue producer bean from three injected properties and starts it before
 * handing it to the container. Any component that injects a Producer therefore gets one that can
 * send at once.
 */
package com.syrirel.teach.config;

import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.PropertyKeyConst;

import java.util.Properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 消息队列配置
 */
@Configuration
public class MQProducerConfig {

    @Value("${aliyun.mq.console.access.key}")
    private String accessKey ;
    @Value("${aliyun.mq.console.secret.key}")
    private String secretKey ;

    @Value("${aliyun.mq.console.name.srv.address}")
    private String nameSrvAddress ;


    @Bean
    public Producer producer() {
        Properties properties = new Properties();
        properties.put(PropertyKeyConst.AccessKey, accessKey);
        properties.put(PropertyKeyConst.SecretKey, secretKey);
        // Each send gives up after 3000 milliseconds.
        properties.setProperty(PropertyKeyConst.SendMsgTimeoutMillis, "3000");
        properties.put(PropertyKeyConst.NAMESRV_ADDR, nameSrvAddress);
        Producer producer = ONSFactory.createProducer(properties);
        // The producer is started here, so callers never need to call start themselves.
        producer.start();
        return producer;
    }
}
