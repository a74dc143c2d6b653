/*
 * Spring configuration that builds a single ONS producer bean named "esProducer" from the RocketMQ
 * credentials and name-server address in the core properties. The producer is started before it is
 * returned, so beans injected with it can send at once.
 */
package com.syrirel.teach.mq.producer;

import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.PropertyKeyConst;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.config.properties.RocketMqProperties;

import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @describe: 消息生产者
 */
@Configuration
public class ProducerConfig {

    @Autowired
    private BaseCoreProperties baseCoreProperties;

    @Bean("esProducer")
    public Producer esProducer() {
        // Credentials and name-server address come from the nested RocketMQ section of the shared
        // core properties.
        RocketMqProperties rocketMqProperties = baseCoreProperties.getRocketMq();
        Properties properties = new Properties();
        properties.put(PropertyKeyConst.AccessKey, rocketMqProperties.getAccessKey());
        properties.put(PropertyKeyConst.SecretKey, rocketMqProperties.getSecretKey());
        // Each send waits at most 3000 ms for the broker before it fails.
        properties.setProperty(PropertyKeyConst.SendMsgTimeoutMillis, "3000");
        properties.put(PropertyKeyConst.NAMESRV_ADDR, rocketMqProperties.getNameServerAddr());
        Producer producer = ONSFactory.createProducer(properties);
        // Starting here means callers never have to start the producer themselves.
        producer.start();
        return producer;
    }
}
