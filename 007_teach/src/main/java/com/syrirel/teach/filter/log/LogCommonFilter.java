/*
 * Logs each request before passing it down the chain and logs the elapsed time afterwards. The
 * request log holds the path, header info from RequestInfoHandler, the client IP and the
 * parameters. The body is included when there is no content type or the request is treated as
 * Ajax. Values whose key contains "password" are masked in the query map, in the parameter map
 * and, recursively, in JSON bodies. The MDC trace_id is copied into a response header before the
 * chain runs.
 */
package com.syrirel.teach.filter.log;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.syrirel.teach.commons.util.WebCommonsUtils;
import com.syrirel.teach.filter.RequestInfoHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

public class LogCommonFilter implements Filter {
    private static final Logger log = LoggerFactory.getLogger(LogCommonFilter.class);

    /**
     * Threshold in milliseconds above which the extra slow-request line is logged.
     */
    private static final Integer PRINT_TIME =200;

    private ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        RequestInfoHandler requestInfoHandler = new RequestInfoHandler((HttpServletRequest) request);
        Map<String,String> queryMap = requestInfoHandler.getQueryParams();
        Map<String,String> neoQueryMap = new HashMap<>(queryMap.size());
        for (String key : queryMap.keySet()){
            // This is a case-sensitive substring match, so "user_password" is masked but
            // "Password" is not.
            if (key.contains("password")){
                neoQueryMap.put(key, "****");
            } else {
                neoQueryMap.put(key,queryMap.get(key));
            }
        }
        requestInfoHandler.setQueryParams(neoQueryMap);
        // Serialized after the masked map is set back, so the logged head shows the masked query
        // values.
        String requestHeadInfo = JSON.toJSONString(requestInfoHandler);
        // The clock starts before parameter reading, body reading and the request log, so
        // consumeTime includes that work as well as the chain.
        long beginTime = System.currentTimeMillis();
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        Map<String, String> params = WebCommonsUtils.getParameterMap(httpServletRequest);
        // mask password parameters before they are logged
        if (params != null) {
            Map<String, String> maskedParams = new HashMap<>(params.size());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                maskedParams.put(key, key != null && key.contains("password") ? "****" : entry.getValue());
            }
            params = maskedParams;
        }
        String ip = WebCommonsUtils.getIpAddr(httpServletRequest);
        String path = httpServletRequest.getRequestURI();
        String json = "";
        // Requests with no content type, or those treated as Ajax, have their body read and
        // masked; all others log json as an empty string.
        if (httpServletRequest.getContentType() == null || WebCommonsUtils.isAjaxRequest(httpServletRequest)){
            json = maskBody(WebCommonsUtils.getRequestBodyString(httpServletRequest));
        }
        log.info("request log path[{}], head[{}], ip[{}], params[{}], json[{}]", path, requestHeadInfo, ip, params, json);
        ((HttpServletResponse)response).setHeader("trace_id", MDC.get("trace_id"));
        chain.doFilter(request, response);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - beginTime;
        // The comparison is strict: a 200 ms request gets no extra line, while a 201 ms request
        // does.
        if (consumeTime > PRINT_TIME) {
            log.info(String.format("%s consume %d millis", ((HttpServletRequest) request).getRequestURI(), consumeTime));
        }

        // The response object is logged through its toString, not through any body content.
        log.info("response log return[{}] , consumeTime [{}] millis", response, consumeTime);
    }

    private String maskBody(String body) {
        // Null or blank bodies are returned unchanged, so the parser never sees them.
        if (body == null || body.trim().isEmpty()) {
            return body;
        }
        try {
            JsonNode node = objectMapper.readTree(body);
            if (node != null) {
                maskNode(node);
                return objectMapper.writeValueAsString(node);
            }
        } catch (IOException e) {
            // not JSON, logged as read
        }
        return body;
    }

    private void maskNode(JsonNode node) {
        if (node.isObject()) {
            // Keys are collected first and replaced after the loop, not while fields() is being
            // iterated. A matched key's value becomes the string "****" even if it was an object.
            // For example, {"a":{"password":"x"},"n":1} becomes {"a":{"password":"****"},"n":1}.
            List<String> masked = new ArrayList<>();
            Iterator<Map.Entry<String, JsonNode>> it = node.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                if (e.getKey().contains("password")) {
                    masked.add(e.getKey());
                } else {
                    maskNode(e.getValue());
                }
            }
            for (String k : masked) {
                ((ObjectNode) node).put(k, "****");
            }
        } else if (node.isArray()) {
            // Array elements are visited so that objects nested inside arrays are masked too;
            // scalar nodes need no change.
            for (JsonNode child : node) {
                maskNode(child);
            }
        }
    }

    @Override
    public void destroy() {

    }
}
