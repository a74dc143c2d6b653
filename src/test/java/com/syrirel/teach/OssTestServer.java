package com.syrirel.teach;

import com.syrirel.teach.stubs.AliYunOssStandIn;

import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

/**
 * The OSS stand-in (stubs AliYunOssStandIn) in the test JVM, started once before the program's beans (registered
 * in META-INF/spring.factories) on the port of {@code base.core.aliyun-oss.endpoint}, keeping its objects in a
 * temporary directory. A run given its own test.server.port moves it to that port + 10 (endpoint and proxy-url),
 * unless the run names the endpoint itself.
 */
public class OssTestServer implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    private static boolean started;

    @Override
    public void initialize(ConfigurableApplicationContext context) {
        ConfigurableEnvironment environment = context.getEnvironment();
        String testPort = System.getProperty("test.server.port");
        if (testPort != null && System.getProperty("base.core.aliyun-oss.endpoint") == null) {
            String address = "http://127.0.0.1:" + (Integer.parseInt(testPort) + 10);
            Map<String, Object> moved = new HashMap<>();
            moved.put("base.core.aliyun-oss.endpoint", address);
            moved.put("base.core.aliyun-oss.proxy-url", address + "/" + environment.getProperty("base.core.aliyun-oss.bucket-name") + "/");
            environment.getPropertySources().addFirst(new MapPropertySource("OSS stand-in in the port block", moved));
        }
        start(environment);
    }

    private static synchronized void start(ConfigurableEnvironment environment) {
        if (started) {
            return;
        }
        try {
            URI endpoint = URI.create(environment.getRequiredProperty("base.core.aliyun-oss.endpoint"));
            AliYunOssStandIn.start(endpoint.getPort(), Files.createTempDirectory("oss"));
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("the OSS stand-in did not start", e);
        }
    }
}
