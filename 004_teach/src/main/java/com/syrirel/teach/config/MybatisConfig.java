package com.syrirel.teach.config;

import com.syrirel.teach.config.base.BaseMyBatisPlusConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * The * pattern matches the mapper package one level under com.syrirel (com.syrirel.teach.mapper, this
 * module's and the exam papers' MyBatis-Plus mappers); the start registers the other mapper packages in
 * their own styles (tk.mybatis, Elasticsearch repositories, the providers').
 */
@Configuration
@MapperScan("com.syrirel.*.mapper")
public class MybatisConfig extends BaseMyBatisPlusConfig {}
