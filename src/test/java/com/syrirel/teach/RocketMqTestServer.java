package com.syrirel.teach;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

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

/**
 * A real RocketMQ name server and broker in the test JVM, started once before the program, so that the
 * program's ONS producers and consumers (023, 008, 009, 011) talk to them. The name server listens on the port
 * of {@code base.core.rocket-mq.name-server-addr}, the broker on {@code test.rocketmq.broker.port} (and that
 * port - 2 and + 1). Every topic the settings name (a key ending in "topic") is created at the start, so a
 * consumer finds its route at once.
 */
public final class RocketMqTestServer {

    private static boolean started;

    private RocketMqTestServer() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            Properties settings = settings();
            String nameServer = settings.getProperty("base.core.rocket-mq.name-server-addr");
            int nameServerPort = Integer.parseInt(nameServer.substring(nameServer.lastIndexOf(':') + 1));
            Path home = Files.createTempDirectory("rocketmq");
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
            brokerNetty.setListenPort(Integer.parseInt(settings.getProperty("test.rocketmq.broker.port")));
            MessageStoreConfig storeConfig = new MessageStoreConfig();
            storeConfig.setStorePathRootDir(home.resolve("store").toString());
            storeConfig.setStorePathCommitLog(home.resolve("store/commitlog").toString());
            storeConfig.setMappedFileSizeCommitLog(64 * 1024 * 1024);
            BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), storeConfig);
            broker.initialize();
            broker.start();

            for (String key : settings.stringPropertyNames()) {
                if (key.toLowerCase().endsWith("topic")) {
                    broker.getTopicConfigManager().updateTopicConfig(
                            new TopicConfig(settings.getProperty(key).trim(), 4, 4, PermName.PERM_READ | PermName.PERM_WRITE));
                }
            }
            broker.registerBrokerAll(true, false, true);
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("the test RocketMQ server did not start", e);
        }
    }

    /**
     * The program's settings file, with the -D overrides of this run on top.
     */
    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = RocketMqTestServer.class.getResourceAsStream("/application.properties")) {
            settings.load(in);
        }
        settings.putAll(System.getProperties());
        return settings;
    }
}
