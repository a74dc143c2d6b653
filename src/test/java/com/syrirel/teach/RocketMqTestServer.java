package com.syrirel.teach;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.TopicConfig;
import org.apache.rocketmq.common.constant.PermName;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.MapPropertySource;

/**
 * A real RocketMQ name server and broker in the test JVM, started once before the program's beans (registered
 * in META-INF/spring.factories), so that the program's ONS producers and consumers (023, 008, 009, 011) talk to
 * them. The name server listens on the port of {@code base.core.rocket-mq.name-server-addr}, the broker on
 * {@code test.rocketmq.broker.port} (and that port - 2 and + 1). Every topic the settings name (a key ending in
 * "topic") is created at the start, so a consumer finds its route at once.
 * <p>
 * A run given its own test.server.port (one worktree of several on this machine) first moves the servers that
 * the tests start into the ports just above it, unless the run names them itself: the name server (+1), the
 * broker (+4, which also takes +2 and +5), the SMS stand-in (+7), the SMTP server (+8), the job executor (+9).
 */
public class RocketMqTestServer implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    private static boolean started;

    @Override
    public void initialize(ConfigurableApplicationContext context) {
        ConfigurableEnvironment environment = context.getEnvironment();
        moveIntoThePortBlock(environment);
        start(environment);
    }

    private static void moveIntoThePortBlock(ConfigurableEnvironment environment) {
        String testPort = System.getProperty("test.server.port");
        if (testPort == null) {
            return;
        }
        int port = Integer.parseInt(testPort);
        Map<String, Object> moved = new HashMap<>();
        moved.put("base.core.rocket-mq.name-server-addr", "127.0.0.1:" + (port + 1));
        moved.put("aliyun.mq.console.name.srv.address", "127.0.0.1:" + (port + 1));
        moved.put("test.rocketmq.broker.port", port + 4);
        moved.put("base.core.aliyun-sms.endpoint", "127.0.0.1:" + (port + 7));
        moved.put("base.core.hu-tool-email.port", port + 8);
        moved.put("xxl.job.executor.port", port + 9);
        moved.keySet().removeIf(key -> System.getProperty(key) != null);
        environment.getPropertySources().addFirst(new MapPropertySource("test servers in the port block", moved));
    }

    private static synchronized void start(ConfigurableEnvironment environment) {
        if (started) {
            return;
        }
        try {
            String nameServer = environment.getRequiredProperty("base.core.rocket-mq.name-server-addr");
            int nameServerPort = Integer.parseInt(nameServer.substring(nameServer.lastIndexOf(':') + 1));
            Path home = Files.createTempDirectory(Paths.get(""), "rocketmq");
            System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));

            NamesrvConfig namesrvConfig = new NamesrvConfig();
            namesrvConfig.setKvConfigPath(home.resolve("kvConfig.json").toString());
            namesrvConfig.setConfigStorePath(home.resolve("namesrv.properties").toString());
            NettyServerConfig namesrvNetty = new NettyServerConfig();
            namesrvNetty.setListenPort(nameServerPort);
            NamesrvController namesrv = new NamesrvController(namesrvConfig, namesrvNetty);
            namesrv.initialize();
            namesrv.start();

            BrokerConfig brokerConfig = new BrokerConfig();
            brokerConfig.setBrokerName("test-broker");
            brokerConfig.setBrokerIP1("127.0.0.1");
            brokerConfig.setNamesrvAddr("127.0.0.1:" + nameServerPort);
            brokerConfig.setAutoCreateTopicEnable(true);
            brokerConfig.setAutoCreateSubscriptionGroup(true);
            NettyServerConfig brokerNetty = new NettyServerConfig();
            int brokerPort = environment.getRequiredProperty("test.rocketmq.broker.port", Integer.class);
            brokerNetty.setListenPort(brokerPort);
            MessageStoreConfig storeConfig = new MessageStoreConfig();
            storeConfig.setHaListenPort(brokerPort + 1);
            storeConfig.setStorePathRootDir(home.resolve("store").toString());
            storeConfig.setStorePathCommitLog(home.resolve("store/commitlog").toString());
            storeConfig.setMappedFileSizeCommitLog(64 * 1024 * 1024);
            BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), storeConfig);
            broker.initialize();
            broker.start();

            Set<String> keys = new TreeSet<>();
            environment.getPropertySources().forEach(source -> {
                if (source instanceof EnumerablePropertySource) {
                    keys.addAll(Arrays.asList(((EnumerablePropertySource<?>) source).getPropertyNames()));
                }
            });
            for (String key : keys) {
                if (key.toLowerCase().endsWith("topic")) {
                    broker.getTopicConfigManager().updateTopicConfig(
                            new TopicConfig(environment.getProperty(key).trim(), 4, 4, PermName.PERM_READ | PermName.PERM_WRITE));
                }
            }
            broker.registerBrokerAll(true, false, true);
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("the test RocketMQ server did not start", e);
        }
    }
}
