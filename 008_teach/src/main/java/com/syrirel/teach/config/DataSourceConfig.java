/*
 * Builds the read-write Druid connection pool and its transaction manager from
 * juanku.read.write.datasource.* properties. The listed property files are all optional, because
 * missing resources are ignored. The url, username and password have no defaults, so startup fails
 * if no source defines them. Both beans are primary, so DataSource injection and @Transactional
 * without a qualifier use this pool.
 */
package com.syrirel.teach.config;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.PropertySource;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * 数据源配置
 */
@Configuration
@PropertySource(value = {
    "classpath:jdbc-mysql.properties",
    "file:/opt/application/newtiku—juanku/config/jdbc-mysql.properties",
    "file:D:/config/newtiku—juanku/jdbc-mysql.properties"
}, ignoreResourceNotFound = true)
public class DataSourceConfig {

    /********************************    读写数据源    *****************************************/

    @Value("${juanku.read.write.datasource.driver:com.mysql.cj.jdbc.Driver}")
    private String juankuReadWriteDatasourceDriver;
    // Unlike the pool tuning settings below, this key has no default and must be supplied by
    // configuration, as must the username and password.
    @Value("${juanku.read.write.datasource.jdbc.url}")
    private String juankuReadWriteDatasourceJdbcUrl;
    @Value("${juanku.read.write.datasource.username}")
    private String juankuReadWriteDatasourceUserName;
    @Value("${juanku.read.write.datasource.password}")
    private String juankuReadWriteDatasourcePassword;
    // The pool opens 5 connections when it initialises and grows to at most 100 active connections
    // unless these are overridden.
    @Value("${juanku.read.write.datasource.initialSize:5}")
    private Integer juankuReadWriteDatasourceInitialSize;
    @Value("${juanku.read.write.datasource.maxActive:100}")
    private Integer juankuReadWriteDatasourceMaxActive;
    // Druid reads maxWait in milliseconds, so the default of 120 stops waiting for a free
    // connection after 120 ms.
    @Value("${juanku.read.write.datasource.maxWait:120}")
    private Long juankuReadWriteDatasourceMaxWait;
    // With the defaults, this query validates a connection when it is borrowed and during idle
    // checks, but not when it is returned.
    @Value("${juanku.read.write.datasource.validationQuery:SELECT 1 FROM DUAL}")
    private String juankuReadWriteDatasourceValidationQuery;
    @Value("${juanku.read.write.datasource.testOnBorrow:true}")
    private Boolean juankuReadWriteDatasourceTestOnBorrow;
    @Value("${juanku.read.write.datasource.testOnReturn:false}")
    private Boolean juankuReadWriteDatasourceTestOnReturn;
    @Value("${juanku.read.write.datasource.testWhileIdle:true}")
    private Boolean juankuReadWriteDatasourceTestWhileIdle;
    // By default the evictor runs every 10 s and closes connections that have been idle for at
    // least 60 s.
    @Value("${juanku.read.write.datasource.timeBetweenEvictionRunsMillis:10000}")
    private Long juankuReadWriteDatasourceTimeBetweenEvictionRunsMillis;
    @Value("${juanku.read.write.datasource.minEvictableIdleTimeMillis:60000}")
    private Long juankuReadWriteDatasourceMinEvictableIdleTimeMillis;


    @Primary
    @Bean(name = "juankuReadWriteDataSource", destroyMethod = "close")
    public DataSource dataSource() {
        DruidDataSource dataSource = new DruidDataSource();
        dataSource.setUrl(juankuReadWriteDatasourceJdbcUrl);
        dataSource.setDriverClassName(juankuReadWriteDatasourceDriver);
        dataSource.setUsername(juankuReadWriteDatasourceUserName);
        dataSource.setPassword(juankuReadWriteDatasourcePassword);
        dataSource.setInitialSize(juankuReadWriteDatasourceInitialSize);
        dataSource.setMaxActive(juankuReadWriteDatasourceMaxActive);
        dataSource.setMaxWait(juankuReadWriteDatasourceMaxWait);
        dataSource.setValidationQuery(juankuReadWriteDatasourceValidationQuery);
        dataSource.setTestOnBorrow(juankuReadWriteDatasourceTestOnBorrow);
        dataSource.setTestOnReturn(juankuReadWriteDatasourceTestOnReturn);
        dataSource.setTestWhileIdle(juankuReadWriteDatasourceTestWhileIdle);
        dataSource.setTimeBetweenEvictionRunsMillis(juankuReadWriteDatasourceTimeBetweenEvictionRunsMillis);
        dataSource.setMinEvictableIdleTimeMillis(juankuReadWriteDatasourceMinEvictableIdleTimeMillis);

        return dataSource;
    }

    @Primary
    @Bean(name = "juankuReadWriteDataSourceTransactionManager")
    public PlatformTransactionManager juankuReadWriteDataSourceTransactionManager(@Qualifier("juankuReadWriteDataSource") DataSource dataSource) {
        // The qualifier ties this manager to the read-write pool by bean name, so adding another
        // DataSource bean does not change which pool it manages.
        return new DataSourceTransactionManager(dataSource);
    }



}
