package com.syrirel.teach.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Stand-in for the Aliyun SMS service (dysmsapi 2017-05-25), for 028 AliYunUtils.sendSms: an HTTP server on
 * this machine that answers the SendSms call the way the service does (POST with the action in header
 * x-acs-action and the parameters in the query string, a JSON answer whose Code is "OK" or the reason of
 * the refusal) and records every message it accepts, in place of sending it. The program's client is
 * pointed at it by base.core.aliyun-sms.endpoint and base.core.aliyun-sms.protocol=http.
 * Start beside the program: {@code java -cp target/classes com.syrirel.teach.stubs.AliYunSmsStandIn 9301}
 */
public final class AliYunSmsStandIn {

    private static final Pattern MOBILE = Pattern.compile("(\\+?86)?1\\d{10}");

    private static final List<Map<String, String>> SENT = new CopyOnWriteArrayList<>();

    private AliYunSmsStandIn() {
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AliYunSmsStandIn::handle);
        server.start();
        return server;
    }

    /**
     * The messages accepted so far, oldest first: PhoneNumbers, SignName, TemplateCode, TemplateParam,
     * OutId and the BizId it was given.
     */
    public static List<Map<String, String>> sent() {
        return SENT;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String action = exchange.getRequestHeaders().getFirst("x-acs-action");
        String requestId = UUID.randomUUID().toString();
        if (!"SendSms".equals(action)) {
            answer(exchange, 404, "{\"Code\":\"InvalidAction.NotFound\",\"Message\":\"unsupported action " + action
                    + "\",\"RequestId\":\"" + requestId + "\"}");
            return;
        }
        String code = check(query);
        if (!"OK".equals(code)) {
            answer(exchange, 200, "{\"Code\":\"" + code + "\",\"Message\":\"" + code + "\",\"RequestId\":\"" + requestId + "\"}");
            return;
        }
        String bizId = Long.toString(System.nanoTime());
        Map<String, String> message = new LinkedHashMap<>();
        for (String key : new String[] {"PhoneNumbers", "SignName", "TemplateCode", "TemplateParam", "OutId"}) {
            message.put(key, query.get(key));
        }
        message.put("BizId", bizId);
        SENT.add(message);
        System.out.println("SMS stand-in accepted: " + message);
        answer(exchange, 200, "{\"Code\":\"OK\",\"Message\":\"OK\",\"BizId\":\"" + bizId + "\",\"RequestId\":\"" + requestId + "\"}");
    }

    /**
     * The service's refusal codes for what this stand-in checks: each number a mobile number, a signature, a
     * template, and template parameters that are a JSON object.
     */
    private static String check(Map<String, String> query) {
        String phoneNumbers = query.get("PhoneNumbers");
        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            return "isv.MOBILE_NUMBER_ILLEGAL";
        }
        for (String phoneNumber : phoneNumbers.split(",")) {
            if (!MOBILE.matcher(phoneNumber.trim()).matches()) {
                return "isv.MOBILE_NUMBER_ILLEGAL";
            }
        }
        if (query.get("SignName") == null || query.get("SignName").isEmpty()) {
            return "isv.SMS_SIGNATURE_ILLEGAL";
        }
        if (query.get("TemplateCode") == null || query.get("TemplateCode").isEmpty()) {
            return "isv.SMS_TEMPLATE_ILLEGAL";
        }
        String templateParam = query.get("TemplateParam");
        if (templateParam != null && !(templateParam.trim().startsWith("{") && templateParam.trim().endsWith("}"))) {
            return "isv.INVALID_JSON_PARAM";
        }
        return "OK";
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8.name());
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
