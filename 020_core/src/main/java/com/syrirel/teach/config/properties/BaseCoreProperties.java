/*
 * Gathers all base.core settings into one Spring bean: binding fills each nested group by its
 * kebab-case key, as the class comment shows. Every group is created up front, so a group missing
 * from configuration still yields an object with its defaults instead of a null reference. Other
 * beans read the settings through the getters Lombok generates, e.g.
 * getAliyunOss().getBucketName().
 */
package com.syrirel.teach.config.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 基础组件配置，前缀 base.core，例如 base.core.async-task.core-pool-size、
 * base.core.rocket-mq.name-server-addr、base.core.aliyun-oss.bucket-name。
 */
@Data
@Component
@ConfigurationProperties(prefix = BaseCoreProperties.PREFIX)
public class BaseCoreProperties {

    /**
     * Shared with the annotation so the binding and any code that reads keys directly use the same
     * root key.
     */
    public static final String PREFIX = "base.core";

    /**
     * 异步任务线程池
     */
    private AsyncTaskProperties asyncTask = new AsyncTaskProperties();

    /**
     * RocketMQ（阿里云 ONS）
     */
    private RocketMqProperties rocketMq = new RocketMqProperties();

    /**
     * 阿里云 OSS
     */
    private AliYunOssProperties aliyunOss = new AliYunOssProperties();

    /**
     * 阿里云短信
     */
    private AliYunSmsProperties aliyunSms = new AliYunSmsProperties();

    /**
     * hutool 邮件
     */
    private HuToolEmailProperties huToolEmail = new HuToolEmailProperties();

    /**
     * 数据来源
     */
    private DataSourceTypeProperties dataSource = new DataSourceTypeProperties();

    /**
     * jwt
     */
    private JwtProperties jwt = new JwtProperties();

    /**
     * 加密
     */
    private EncryptionProperties encryption = new EncryptionProperties();
}
