package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * 阿里云 OSS 配置
 */
@Data
public class AliYunOssProperties {

    /**
     * OSS 服务地址（endpoint）
     */
    private String endpoint;

    private String accessKey;

    private String accessSecret;

    /**
     * bucket 名称
     */
    private String bucketName;

    /**
     * 文件访问地址前缀，后接 "路径/文件名"
     */
    private String proxyUrl;
}
