/*
 * Supplies a MyBatis-Plus interceptor with one pagination inner interceptor that uses the MySQL
 * dialect.
 */
package com.syrirel.teach.config.base;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.context.annotation.Bean;

/**
 * @description: MyBatis-Plus 基础配置
 * 分页插件：BaseServiceImpl.list/maps 按 Page 查询时据此统计总数并分页（MySQL 方言）。
 * PageHelper 的拦截器由 pagehelper-spring-boot-starter 注册到同一个 SqlSessionFactory。
 */
public class BaseMyBatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }
}
