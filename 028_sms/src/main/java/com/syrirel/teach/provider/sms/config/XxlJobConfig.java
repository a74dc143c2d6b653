/*
 * Builds the XXL-Job executor bean from xxl.job.* properties, so this service can register with
 * the job admin and run scheduled handlers.
 */
package com.syrirel.teach.provider.sms.config;

import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * xxl-job 执行器：注册 @JobHandler 任务（如 appPushHandler），在 xxl.job.executor.port 上等待调度中心触发
 */
@Configuration
public class XxlJobConfig {

    /**
     * Admin addresses, executor ip and access token default to empty strings when unset. appname,
     * port and logpath have no default, so property resolution fails at startup if any of them is
     * missing.
     */
    @Value("${xxl.job.admin.addresses:}")
    private String adminAddresses;
    @Value("${xxl.job.executor.appname}")
    private String appName;
    @Value("${xxl.job.executor.ip:}")
    private String ip;
    @Value("${xxl.job.executor.port}")
    private int port;
    @Value("${xxl.job.accessToken:}")
    private String accessToken;
    @Value("${xxl.job.executor.logpath}")
    private String logPath;
    /**
     * Number of days executor logs are kept; 30 when the property is absent.
     */
    @Value("${xxl.job.executor.logretentiondays:30}")
    private int logRetentionDays;

    @Bean
    public XxlJobSpringExecutor xxlJobExecutor() {
        XxlJobSpringExecutor executor = new XxlJobSpringExecutor();
        executor.setAdminAddresses(adminAddresses);
        executor.setAppName(appName);
        executor.setIp(ip);
        executor.setPort(port);
        executor.setAccessToken(accessToken);
        executor.setLogPath(logPath);
        executor.setLogRetentionDays(logRetentionDays);
        return executor;
    }
}
