package com.syrirel.teach;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts one Elasticsearch 7 node for the tests, in a process of its own, on the address of
 * tiku.elasticsearch.address (its transport port is the next one), unless a node answers there already.
 * Registered in META-INF/spring.factories, so it runs before the program's context is built.
 */
public class ElasticsearchTestNode implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    private static Process node;

    @Override
    public void initialize(ConfigurableApplicationContext context) {
        String[] address = context.getEnvironment().getProperty("tiku.elasticsearch.address", "127.0.0.1:9200").split(",")[0].split(":");
        int port = Integer.parseInt(address[1]);
        String url = "http://" + address[0] + ":" + port + "/";
        if (node != null || answers(url)) {
            return;
        }
        String classPath = Arrays.stream(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
                .split(File.pathSeparator)).filter(p -> !p.contains("log4j-to-slf4j")).collect(Collectors.joining(File.pathSeparator));
        File dir = new File("target/es-node-" + port);
        dir.mkdirs();
        try {
            node = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx512m", "-da", "-cp", classPath,
                    "org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner", "-basePath", dir.getAbsolutePath(),
                    "-numOfNode", "1", "-baseHttpPort", String.valueOf(port - 1), "-baseTransportPort", String.valueOf(port),
                    "-clusterName", "tiku-test-" + port)
                    .redirectErrorStream(true).redirectOutput(new File(dir, "node.log")).start();
        } catch (IOException e) {
            throw new IllegalStateException("Elasticsearch test node did not start", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(node::destroy));
        for (int i = 0; i < 120 && !answers(url); i++) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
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
