/*
 * Builds a chain of three Redis beans from property files: a Jedis pool configuration, a
 * standalone connection factory that uses that pool, and a RedisTemplate on that factory. Each
 * step receives the previous bean by qualifier name, so the chain stays intact even if other pool
 * configs or factories exist. Keys and hash keys are stored as plain strings, and values and hash
 * values as JSON with embedded type information. The template is primary, so unqualified
 * RedisTemplate injections get it.
 */
package com.syrirel.teach.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Duration;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.PropertySource;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisClientConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.Jackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import redis.clients.jedis.JedisPoolConfig;

/**
 * 注意一点，在所有springboot配置下用@Value注解
 *
 * @PropertySource("classpath:redis.properties")
 * 让spring加载指定文件
 */
@Configuration
@PropertySource(value = {"classpath:redis.properties","file:/opt/application/tiku/config/redis.properties","file:D:/config/tiku/redis.properties"},ignoreResourceNotFound = true)
public class RedisConfig {

    @Value("${tiku.redis.host}")
    private String tikuRedisHost;

    @Value("${tiku.redis.port}")
    private Integer tikuRedisPort;

    // Host, port and password have no defaults, so a missing key fails startup, while the database
    // index falls back to 0.
    @Value("${tiku.redis.password}")
    private String tikuRedisPassword;

    @Value("${tiku.redis.database:0}")
    private Integer tikuRedisDatabase;

    // Connect timeout in milliseconds, turned into a Duration in connectionFactory; the default
    // 3000 gives three seconds.
    @Value("${tiku.redis.connTimeout:3000}")
    private Integer tikuRedisConnTimeout;

    @Value("${tiku.redis.maxActive:500}")
    private Integer tikuRedisMaxActive;

    @Value("${tiku.redis.maxIdle:10}")
    private Integer tikuRedisMaxIdle;

    @Value("${tiku.redis.minIdle:5}")
    private Integer tikuRedisMinIdle;

    @Value("${tiku.redis.maxWait:5000}")
    private Long tikuRedisMaxWait;

    @Bean(name = "tikuRedisPoolConfig")
    public JedisPoolConfig jedisPoolConfig() {
        // By default maxTotal 500 bounds all connections, while idle connections are kept between
        // minIdle 5 and maxIdle 10. testOnBorrow set to true below adds a validation round trip on
        // every borrow.
        JedisPoolConfig poolConfig = new JedisPoolConfig();
        // 连接池最大数量
        poolConfig.setMaxTotal(tikuRedisMaxActive);
        // 连接池最大空闲数量
        poolConfig.setMaxIdle(tikuRedisMaxIdle);
        // 设置获取连接时的最大等待毫秒数(如果设置为阻塞时BlockWhenExhausted,如果超时会抛出异常)
        poolConfig.setMaxWaitMillis(tikuRedisMaxWait);
        // 连接池最小空闲数量
        poolConfig.setMinIdle(tikuRedisMinIdle);
        // 在从连接池之中取出连接之前进行检查
        poolConfig.setTestOnBorrow(true);
        // 在使用完成以后将连接进行归还之前进行归还对象的检查
        poolConfig.setTestOnReturn(false);
        // 定时检查每个连接的状态
        poolConfig.setTestWhileIdle(true);
        return poolConfig;
    }

    @Bean(name = "tikuRedisConnectionFactory")
    public RedisConnectionFactory connectionFactory(@Qualifier(value = "tikuRedisPoolConfig") JedisPoolConfig poolConfig) {
        RedisStandaloneConfiguration redisStandaloneConfiguration = new RedisStandaloneConfiguration();
        redisStandaloneConfiguration.setHostName(tikuRedisHost);
        redisStandaloneConfiguration.setPort(tikuRedisPort);
        redisStandaloneConfiguration.setPassword(tikuRedisPassword);
        redisStandaloneConfiguration.setDatabase(tikuRedisDatabase);
        JedisClientConfiguration.JedisClientConfigurationBuilder jedisClientConfiguration = JedisClientConfiguration.builder();
        jedisClientConfiguration.connectTimeout(Duration.ofMillis(tikuRedisConnTimeout));
        // usePooling() has to come first because poolConfig() exists only on the pooling builder
        // it returns, so the pool bean supplies all sizing for this factory.
        jedisClientConfiguration.usePooling().poolConfig(poolConfig);
        // Only the connect timeout is set here; the read timeout keeps the Jedis client
        // configuration default.
        return new JedisConnectionFactory(redisStandaloneConfiguration, jedisClientConfiguration.build());
    }

    @Primary
    @Bean(name = "tikuRedisTemplate")
    public RedisTemplate<?, ?> redisTemplate(@Qualifier(value = "tikuRedisConnectionFactory") RedisConnectionFactory connectionFactory) {
        Jackson2JsonRedisSerializer jackson2JsonRedisSerializer = new Jackson2JsonRedisSerializer(Object.class);
        ObjectMapper objectMapper = new ObjectMapper();
        // ANY visibility on all accessors lets Jackson read and write fields directly, including
        // private ones that have no getters or setters.
        objectMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.ANY);
        // Default typing for non-final types writes each value's class name into the JSON so reads
        // rebuild the original type. Renaming or moving a cached class therefore makes entries
        // written before the change fail to deserialize.
        objectMapper.enableDefaultTyping(ObjectMapper.DefaultTyping.NON_FINAL);
        jackson2JsonRedisSerializer.setObjectMapper(objectMapper);

        RedisTemplate<Object, Object> redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(connectionFactory);
        // StringRedisSerializer handles only String, so keys and hash keys given to this template
        // must be strings even though it is typed Object. Other key types fail with a
        // ClassCastException when serialized.
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setValueSerializer(jackson2JsonRedisSerializer);
        redisTemplate.setHashKeySerializer(new StringRedisSerializer());
        redisTemplate.setHashValueSerializer(jackson2JsonRedisSerializer);
        return redisTemplate;
    }

}
