/*
 * Creates the single Redis access path for the app from the khfw.redis.* properties. The fields
 * feed a Jedis pool config bean, which the connection factory picks up by its bean name together
 * with a standalone host, port, password, database and connect timeout. The factory in turn is
 * passed by name into the primary RedisTemplate. That template writes keys as plain strings and
 * values as JSON that carries class names.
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
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisClientConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericToStringSerializer;
import org.springframework.data.redis.serializer.Jackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import redis.clients.jedis.JedisPoolConfig;

/**
 * @Description redis配置文件
 */

@Configuration
public class RedisConfig {

    /**
     * Host and port have no default, so the application context fails to start if either property
     * is missing.
     */
    @Value("${khfw.redis.host}")
    private String khfwRedisHost;
    @Value("${khfw.redis.port}")
    private Integer khfwRedisPort;
    @Value("${khfw.redis.password:}")
    private String khfwRedisPassword;
    @Value("${khfw.redis.database:0}")
    private Integer khfwRedisDatabase;
    /**
     * Connect timeout in milliseconds, turned into a Duration when the client configuration is
     * built.
     */
    @Value("${khfw.redis.connTimeout:3000}")
    private Integer khfwRedisConnTimeout;
    /**
     * Upper limit on open connections, passed to setMaxTotal; defaults to 500.
     */
    @Value("${khfw.redis.maxActive:500}")
    private Integer khfwRedisMaxActive;
    @Value("${khfw.redis.maxIdle:10}")
    private Integer khfwRedisMaxIdle;
    @Value("${khfw.redis.minIdle:5}")
    private Integer khfwRedisMinIdle;
    /**
     * Held as a Long because setMaxWaitMillis takes a long; a borrower blocks up to this many
     * milliseconds when all connections are in use.
     */
    @Value("${khfw.redis.maxWait:5000}")
    private Long khfwRedisMaxWait;

    @Bean(name = "KhfwRedisPoolConfig")
    public JedisPoolConfig jedisPoolConfig() {
        // Borrowed connections are tested and idle ones are tested in the background, so a dropped
        // connection is caught before use rather than on a command.
        JedisPoolConfig poolConfig = new JedisPoolConfig();
        poolConfig.setMaxTotal(khfwRedisMaxActive);
        poolConfig.setMaxIdle(khfwRedisMaxIdle);
        poolConfig.setMaxWaitMillis(khfwRedisMaxWait);
        poolConfig.setMinIdle(khfwRedisMinIdle);
        // 在获取连接的时候检查是否有效
        poolConfig.setTestOnBorrow(true);
        // 在返回给pool时，不检查
        poolConfig.setTestOnReturn(false);
        // 空闲时检查连接是否有效
        poolConfig.setTestWhileIdle(true);

        return poolConfig;
    }

    /**
     * The qualifier makes this factory use the pool bean above even if other JedisPoolConfig beans
     * exist.
     */
    @Bean(name = "KhfwRedisConnectionFactory")
    public RedisConnectionFactory connectionFactory(@Qualifier("KhfwRedisPoolConfig") JedisPoolConfig poolConfig){
        // 单点redis配置
        RedisStandaloneConfiguration redisStandaloneConfiguration = new RedisStandaloneConfiguration();
        // Redis地址
        redisStandaloneConfiguration.setHostName(khfwRedisHost);
        // Redis端口
        redisStandaloneConfiguration.setPort(khfwRedisPort);
        // Redis密码
        redisStandaloneConfiguration.setPassword(khfwRedisPassword);
        // Redis默认是使用DB0
        redisStandaloneConfiguration.setDatabase(khfwRedisDatabase);

        // JedisClientConfiguration
        JedisClientConfiguration.JedisClientConfigurationBuilder jedisClientConfiguration = JedisClientConfiguration.builder();
        jedisClientConfiguration.connectTimeout(Duration.ofMillis(khfwRedisConnTimeout));
        // 此处设置为使用连接池
        jedisClientConfiguration.usePooling().poolConfig(poolConfig);

        // Pooling is switched on in the client configuration, so this factory hands out
        // connections from the shared pool.
        return new JedisConnectionFactory(redisStandaloneConfiguration, jedisClientConfiguration.build());
    }

    /**
     * Marked primary so that injection of a RedisTemplate by type resolves to this bean when
     * several exist.
     */
    @Primary
    @Bean(name = "KhfwRedisTemplate")
    public RedisTemplate<?, ?> redisTemplate(@Qualifier("KhfwRedisConnectionFactory")RedisConnectionFactory connectionFactory) {
        Jackson2JsonRedisSerializer jackson2JsonRedisSerializer = new Jackson2JsonRedisSerializer(Object.class);
        ObjectMapper objectMapper = new ObjectMapper();
        // ANY visibility lets Jackson read and write private fields directly, so cached classes
        // need no getters or setters.
        objectMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.ANY);
        // NON_FINAL typing writes the class name into the JSON, so a read returns the original
        // type instead of a map.
        objectMapper.enableDefaultTyping(ObjectMapper.DefaultTyping.NON_FINAL);
        jackson2JsonRedisSerializer.setObjectMapper(objectMapper);

        RedisTemplate redisTemplate = new RedisTemplate();
        redisTemplate.setConnectionFactory(connectionFactory);
        // Keys are stored as plain strings, readable with redis-cli.
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setValueSerializer(jackson2JsonRedisSerializer);
        // Hash keys are written as their text, so the Long subject ids of ALL:SUBJECT:MAP go in as well as strings.
        redisTemplate.setHashKeySerializer(new GenericToStringSerializer<>(Object.class));
        redisTemplate.setHashValueSerializer(jackson2JsonRedisSerializer);

        return redisTemplate;
    }

}
