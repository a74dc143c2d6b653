package com.syrirel.teach.config;

import com.syrirel.teach.config.base.BaseMyBatisPlusConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * The ** pattern matches mapper packages at any depth under com.syrirel, not just this module's.
 */
@Configuration
@MapperScan("com.syrirel.**.mapper")
public class MybatisConfig extends BaseMyBatisPlusConfig {}
