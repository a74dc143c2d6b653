package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * 阿里云短信配置
 */
@Data
public class AliYunSmsProperties {

    private String accessKey;

    private String accessSecret;
}
