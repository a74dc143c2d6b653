/*
 * Registers a single OSS client bean built from the aliyunOss section of BaseCoreProperties.
 */
package com.syrirel.teach.config;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.config.properties.AliYunOssProperties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 阿里云 OSS 客户端（util.oss.AliYunOssUtil 使用），地址与密钥取 base.core.aliyun-oss.*
 */
@Configuration
public class AliYunOssConfig {

    /**
     * destroyMethod makes Spring call shutdown when the context closes, which releases the
     * client's connections. The client is built once, at startup, from the endpoint and the key
     * pair.
     */
    @Bean(destroyMethod = "shutdown")
    public OSS ossClient(BaseCoreProperties baseCoreProperties) {
        AliYunOssProperties aliyunOss = baseCoreProperties.getAliyunOss();
        return new OSSClientBuilder().build(aliyunOss.getEndpoint(), aliyunOss.getAccessKey(), aliyunOss.getAccessSecret());
    }
}
