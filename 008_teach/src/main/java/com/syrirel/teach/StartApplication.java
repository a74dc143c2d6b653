/*
 * Boots the Spring Boot service with service discovery, Feign clients, async execution and
 * scheduling switched on, and loads the application, jdbc-mysql and redis namespaces from Apollo.
 * Two mapper scanners run side by side. The plain MyBatis scanner covers the listed mapper
 * packages, and the tk.mybatis scanner covers only the repository biz mapper package, so a new
 * mapper must sit in the package of the scanner whose base interfaces it uses.
 */
package com.syrirel.teach;

import com.ctrip.framework.apollo.spring.annotation.EnableApolloConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * DataSourceAutoConfiguration is excluded because DataSourceConfig builds the Druid pool itself.
 * Feign clients are scanned in both com.syrirel.teach and com.syrirel.teacher, so interfaces in either
 * package are registered.
 */
@EnableAsync
    @EnableScheduling
    @EnableApolloConfig({"application","jdbc-mysql", "redis"})
    @EnableFeignClients(basePackages = {"com.syrirel.teach","com.syrirel.teacher"})
    //服务注册、发现
    @EnableDiscoveryClient
    @SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
    @MapperScan({"com.syrirel.teach.mapper", "com.syrirel.teach.provider.business.mapper", "com.syrirel.teach.provider.org.mapper",
            "com.syrirel.teach.provider.platform.mapper", "com.syrirel.teach.provider.sms.dao.mapper", "com.syrirel.teach.provider.system.mapper",
            "com.syrirel.teach.repository.mapper.auto"})
    @tk.mybatis.spring.annotation.MapperScan("com.syrirel.teach.repository.mapper.biz")
    public class StartApplication {

        public static void main(String[] args) {
            // The annotations on this class drive all setup, so main only hands the command-line
            // arguments to SpringApplication.
            SpringApplication.run(StartApplication.class, args);
        }

    }
