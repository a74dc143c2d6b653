/*
 * Binds the SMS client's key pair and address; endpoint and protocol keep their https defaults
 * unless base.core.aliyun-sms overrides them.
 */
package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * 阿里云短信配置
 */
@Data
public class AliYunSmsProperties {

    private String accessKey;

    private String accessSecret;

    /**
     * 短信服务地址（host[:port]），默认 dysmsapi.aliyuncs.com
     */
    private String endpoint = "dysmsapi.aliyuncs.com";

    /**
     * 协议：https 或 http
     */
    private String protocol = "https";
}
