package com.syrirel.teach;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.elasticsearch.analysis.common.CommonAnalysisPlugin;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.index.mapper.MapperExtrasPlugin;
import org.elasticsearch.index.reindex.ReindexPlugin;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * Starts one Elasticsearch 7 node for the tests, in a process of its own (see main), on the address of
 * tiku.elasticsearch.address (its transport port is the next one), unless a node answers there already.
 * Registered in META-INF/spring.factories, so it runs before the program's context is built.
 */
public class ElasticsearchTestNode implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    private static Process node;

    @Override
    public void initialize(ConfigurableApplicationContext context) {
        String testPort = System.getProperty("test.server.port");
        if (testPort != null && System.getProperty("tiku.elasticsearch.address") == null) {
            // a run with its own test.server.port (one worktree of several) moves the node into its port block (+11, +12)
            context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("elasticsearch test node",
                    Collections.singletonMap("tiku.elasticsearch.address", "127.0.0.1:" + (Integer.parseInt(testPort) + 11))));
        }
        String[] address = context.getEnvironment().getProperty("tiku.elasticsearch.address", "127.0.0.1:9200").split(",")[0].split(":");
        int port = Integer.parseInt(address[1]);
        String url = "http://" + address[0] + ":" + port + "/";
        if (node != null || answers(url)) {
            return;
        }
        String classPath = Arrays.stream(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
                .split(File.pathSeparator)).filter(p -> !p.contains("log4j-to-slf4j")).collect(Collectors.joining(File.pathSeparator));
        File dir = new File("es-node-" + port);
        dir.mkdirs();
        try {
            node = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx512m", "-da", "-cp", classPath,
                    ElasticsearchTestNode.class.getName(), dir.getAbsolutePath(), address[0], String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(new File(dir, "node.log")).start();
        } catch (IOException e) {
            throw new IllegalStateException("Elasticsearch test node did not start", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(node::destroy));
        for (int i = 0; i < 600 && !answers(url); i++) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The node's own process: one single-node cluster with the HTTP transport and the modules the program uses, arguments home directory, host, HTTP port.
     */
    public static void main(String[] args) throws Exception {
        Settings settings = Settings.builder().put("path.home", args[0]).put("cluster.name", "tiku-test-" + args[2])
                .put("node.name", "node-" + args[2]).put("network.host", args[1]).put("http.port", args[2])
                .put("transport.port", String.valueOf(Integer.parseInt(args[2]) + 1)).put("discovery.type", "single-node").build();
        new Node(InternalSettingsPreparer.prepareEnvironment(settings, Collections.emptyMap(), null, () -> "node-" + args[2]),
                Arrays.asList(Netty4Plugin.class, ReindexPlugin.class, CommonAnalysisPlugin.class, MapperExtrasPlugin.class), true) {
        }.start();
        // the node's threads are daemons: this one keeps the process alive until it is ended
        Thread.currentThread().join();
    }

    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(500);
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
