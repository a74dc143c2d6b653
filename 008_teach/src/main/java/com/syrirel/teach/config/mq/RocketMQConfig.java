/*
 * Builds one Aliyun message queue producer from three required properties, starts it, and exposes
 * it as the primary Producer bean.
 */
package com.syrirel.teach.config.mq;

import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.Producer;

import java.util.Properties;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * @Description 阿里云消息队列
 */
@Configuration
@Data
public class RocketMQConfig {

    /**
     * None of the three properties has a default, so startup fails if any is missing.
     */
    @Value("${aliyun.mq.console.access.key}")
    private String accessKey;
    @Value("${aliyun.mq.console.secret.key}")
    private String secretKey;
    @Value("${aliyun.mq.console.name.srv.address}")
    private String nameSrvAddress;

    @Bean("mqProducer")
    @Primary
    public Producer producer() {
        Properties properties = new Properties();
        properties.put("AccessKey", accessKey);
        properties.put("SecretKey", secretKey);
        // Fixed send timeout of 3000 ms, not taken from configuration.
        properties.setProperty("SendMsgTimeoutMillis", "3000");
        properties.put("NAMESRV_ADDR", nameSrvAddress);
        Producer producer = ONSFactory.createProducer(properties);
        // Started before it is returned, so beans that inject it can send at once.
        producer.start();
        return producer;
    }
}
