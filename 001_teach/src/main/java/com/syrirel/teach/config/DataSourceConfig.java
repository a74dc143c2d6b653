/*
 * Reads connection and pool settings from up to three property files, builds a Druid connection
 * pool from them, and binds a JDBC transaction manager to that pool by bean name. Files that do
 * not exist are skipped because ignoreResourceNotFound is true, and where the same key appears in
 * more than one file the later location wins. Both beans are primary, so any unqualified injection
 * of a DataSource or PlatformTransactionManager receives these. The fields are filled by @Value
 * injection before the bean methods run, so dataSource() sees the resolved values.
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
 * @description 采用Druid连接池
 **/
@Configuration
@PropertySource(value = {"classpath:jdbc-mysql.properties", "file:/opt/application/tiku/config/jdbc-mysql.properties", "file:D:/config/tiku/jdbc-mysql.properties"}, ignoreResourceNotFound = true)
public class DataSourceConfig {

    @Value("${tiku.read.write.datasource.driver:com.mysql.cj.jdbc.Driver}")
    private String tikuReadWriteDatasourceDriver;

    // The URL, username and password have no default, so startup fails with an unresolvable
    // placeholder if none of the property files supplies them.
    @Value("${tiku.read.write.datasource.jdbc.url}")
    private String tikuReadWriteDatasourceJdbcUrl;

    @Value("${tiku.read.write.datasource.username}")
    private String tikuReadWriteDatasourceUserName;

    @Value("${tiku.read.write.datasource.password}")
    private String tikuReadWriteDatasourcePassword;

    @Value("${tiku.read.write.datasource.initialSize:5}")
    private Integer tikuReadWriteDatasourceInitialSize;

    @Value("${tiku.read.write.datasource.maxActive:10}")
    private Integer tikuReadWriteDatasourceMaxActive;

    // Passed to Druid's setMaxWait, which takes milliseconds, so it bounds how long a caller
    // blocks waiting for a free connection.
    @Value("${tiku.read.write.datasource.maxWait:120}")
    private Long tikuReadWriteDatasourceMaxWait;

    @Value("${tiku.read.write.datasource.validationQuery:SELECT 1 FROM DUAL}")
    private String tikuReadWriteDatasourceValidationQuery;

    @Value("${tiku.read.write.datasource.testOnBorrow:false}")
    private Boolean tikuReadWriteDatasourceTestOnBorrow;

    @Value("${tiku.read.write.datasource.testOnReturn:false}")
    private Boolean tikuReadWriteDatasourceTestOnReturn;

    // With testWhileIdle on and test-on-borrow off, validation runs for connections that have sat
    // idle rather than on every borrow, and the eviction interval below also sets how long counts
    // as idle for that check.
    @Value("${tiku.read.write.datasource.testWhileIdle:true}")
    private Boolean tikuReadWriteDatasourceTestWhileIdle;

    @Value("${tiku.read.write.datasource.timeBetweenEvictionRunsMillis:10000}")
    private Long tikuReadWriteDatasourceTimeBetweenEvictionRunsMillis;

    @Value("${tiku.read.write.datasource.minEvictableIdleTimeMillis:60000}")
    private Long tikuReadWriteDatasourceMinEvictableIdleTimeMillis;




    // destroyMethod close lets the container shut the pool and its open connections down when the
    // context closes.
    @Primary
    @Bean(name = "tikuReadWriteDataSource",destroyMethod = "close")
    public DataSource dataSource() {
        DruidDataSource dataSource = new DruidDataSource();
        // jdbc相关
        dataSource.setUrl(tikuReadWriteDatasourceJdbcUrl);
        dataSource.setDriverClassName(tikuReadWriteDatasourceDriver);
        dataSource.setUsername(tikuReadWriteDatasourceUserName);
        dataSource.setPassword(tikuReadWriteDatasourcePassword);
        // 配置初始化大小、最大
        dataSource.setInitialSize(tikuReadWriteDatasourceInitialSize);
        dataSource.setMaxActive(tikuReadWriteDatasourceMaxActive);
        // 配置获取连接等待超时的时间
        dataSource.setMaxWait(tikuReadWriteDatasourceMaxWait);
        // 配置连接有效性检测
        dataSource.setValidationQuery(tikuReadWriteDatasourceValidationQuery);
        dataSource.setTestOnBorrow(tikuReadWriteDatasourceTestOnBorrow);
        dataSource.setTestOnReturn(tikuReadWriteDatasourceTestOnReturn);
        dataSource.setTestWhileIdle(tikuReadWriteDatasourceTestWhileIdle);
        // 配置间隔多久才进行一次检测
        dataSource.setTimeBetweenEvictionRunsMillis(tikuReadWriteDatasourceTimeBetweenEvictionRunsMillis);
        // 配置一个连接在池中最小生存的时间，单位是毫秒
        dataSource.setMinEvictableIdleTimeMillis(tikuReadWriteDatasourceMinEvictableIdleTimeMillis);
        return dataSource;
    }

    // The qualifier pins this manager to the pool above by bean name, so its transactions use that
    // pool even if other DataSource beans are defined.
    @Primary
    @Bean(name = "tikuReadWriteDataSourceTransactionManager")
    public PlatformTransactionManager tikuReadWriteDataSourceTransactionManager(@Qualifier(value = "tikuReadWriteDataSource") DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }
}
