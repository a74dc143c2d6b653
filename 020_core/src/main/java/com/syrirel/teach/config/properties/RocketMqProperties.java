/*
 * Carries the ONS key pair and the name server address bound under base.core.rocket-mq.
 */
package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * RocketMQ（阿里云 ONS）配置
 */
@Data
public class RocketMqProperties {

    private String accessKey;

    private String secretKey;

    /**
     * 名称服务地址（NAMESRV_ADDR）
     */
    private String nameServerAddr;
}
