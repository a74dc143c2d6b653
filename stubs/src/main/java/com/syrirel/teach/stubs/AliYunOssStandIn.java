package com.syrirel.teach.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the Aliyun OSS service, for the OSS client of 020 AliYunOssConfig (031 AliYunOssUtil and the
 * other upload helpers): an HTTP server on this machine that keeps buckets and objects as folders and files
 * under one directory. It answers the calls the client makes in path style (/bucket/key): create a bucket
 * (PUT /bucket/), ask for a bucket's ACL (GET /bucket/?acl, which doesBucketExist uses), put, get, ask for the
 * metadata of (?objectMeta, HEAD) and delete an object. A plain GET of /bucket/key also serves the file, so the
 * proxy-url of the settings can point here too. Access keys and signatures are not checked.
 * The client is pointed at it by base.core.aliyun-oss.endpoint.
 * Start beside the program: {@code java -cp target/classes com.syrirel.teach.stubs.AliYunOssStandIn 9300 DIR}
 */
public final class AliYunOssStandIn {

    private final Path root;

    private AliYunOssStandIn(Path root) {
        this.root = root;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "oss-data"));
    }

    /**
     * Serves the objects under root on 127.0.0.1:port.
     */
    public static HttpServer start(int port, Path root) throws IOException {
        Files.createDirectories(root);
        AliYunOssStandIn standIn = new AliYunOssStandIn(root);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            String query = exchange.getRequestURI().getRawQuery();
            String[] parts = path.replaceFirst("^/", "").split("/", 2);
            String bucket = parts[0];
            String key = parts.length > 1 ? parts[1] : "";
            Path bucketDir = root.resolve(bucket).normalize();
            if (bucket.isEmpty() || !bucketDir.startsWith(root)) {
                error(exchange, 400, "InvalidBucketName", path);
                return;
            }
            if (key.isEmpty()) {
                bucket(exchange, bucketDir, query);
            } else {
                object(exchange, bucketDir, bucketDir.resolve(key).normalize(), query);
            }
        } finally {
            exchange.close();
        }
    }

    private void bucket(HttpExchange exchange, Path bucketDir, String query) throws IOException {
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            drain(exchange.getRequestBody());
            Files.createDirectories(bucketDir);
            answer(exchange, 200, null);
        } else if (!Files.isDirectory(bucketDir)) {
            error(exchange, 404, "NoSuchBucket", bucketDir.getFileName().toString());
        } else if ("GET".equals(method) && query != null && query.startsWith("acl")) {
            answer(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><AccessControlPolicy><Owner><ID>local</ID>"
                    + "<DisplayName>local</DisplayName></Owner><AccessControlList><Grant>public-read-write</Grant>"
                    + "</AccessControlList></AccessControlPolicy>");
        } else {
            error(exchange, 405, "MethodNotAllowed", method);
        }
    }

    private void object(HttpExchange exchange, Path bucketDir, Path file, String query) throws IOException {
        String method = exchange.getRequestMethod();
        if (!file.startsWith(bucketDir) || file.equals(bucketDir)) {
            error(exchange, 400, "InvalidObjectName", String.valueOf(file));
            return;
        }
        if (!Files.isDirectory(bucketDir)) {
            error(exchange, 404, "NoSuchBucket", bucketDir.getFileName().toString());
            return;
        }
        switch (method) {
            case "PUT":
                Files.createDirectories(file.getParent());
                Files.copy(exchange.getRequestBody(), file, StandardCopyOption.REPLACE_EXISTING);
                answer(exchange, 200, null);
                return;
            case "DELETE":
                Files.deleteIfExists(file);
                exchange.sendResponseHeaders(204, -1);
                return;
            case "GET":
            case "HEAD":
                if (!Files.isRegularFile(file)) {
                    error(exchange, 404, "NoSuchKey", bucketDir.relativize(file).toString());
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.getResponseHeaders().set("Last-Modified", "Thu, 01 Jan 1970 00:00:00 GMT");
                if ("HEAD".equals(method) || (query != null && query.startsWith("objectMeta"))) {
                    exchange.getResponseHeaders().set("Content-Length", Long.toString(Files.size(file)));
                    exchange.sendResponseHeaders(200, -1);
                    return;
                }
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file, body);
                }
                return;
            default:
                error(exchange, 405, "MethodNotAllowed", method);
        }
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        while (in.read(buffer) != -1) {
            // the bucket configuration is not kept
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        answer(exchange, status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>local</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static void answer(HttpExchange exchange, int status, String xml) throws IOException {
        if (xml == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }
}
