/*
 * Logs each request before it runs: path, serialized header info, client ip, parameters and, when
 * there is no content type or the request is ajax, the body. Values under keys containing password
 * are masked. A request taking over 200 ms gets an extra timing line, and the response object is
 * logged last. The current MDC trace id is copied into a trace_id response header.
 */
package com.syrirel.teach.filter.log;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syrirel.teach.filter.RequestInfoHandler;
import com.syrirel.teach.commons.util.WebCommonsUtils;

import java.io.IOException;
import java.util.HashMap;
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
    private static final Integer PRINT_TIME = 200;
    private ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        RequestInfoHandler requestInfoHandler = new RequestInfoHandler((HttpServletRequest)request);
        Map<String, String> queryMap = requestInfoHandler.getQueryParams();
        // A query value whose key contains password becomes ****, so {user=a, password=x} logs as
        // {user=a, password=****}. The masked map is set back before fastjson serializes the
        // handler.
        Map<String, String> neoQueryMap = new HashMap<>(queryMap.size());
        for (String key : queryMap.keySet()) {
            if (key.contains("password")) {
                neoQueryMap.put(key, "****");
            } else {
                neoQueryMap.put(key, queryMap.get(key));
            }
        }
        requestInfoHandler.setQueryParams(neoQueryMap);
        String requestHeadInfo = JSON.toJSONString(requestInfoHandler);
        long beginTime = System.currentTimeMillis();
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        Map<String, String> params = maskPasswords(WebCommonsUtils.getParameterMap(httpServletRequest));
        String ip = WebCommonsUtils.getIpAddr(httpServletRequest);
        String path = httpServletRequest.getRequestURI();
        String json = "";
        if (httpServletRequest.getContentType() == null || WebCommonsUtils.isAjaxRequest(httpServletRequest)) {
            json = WebCommonsUtils.getRequestBodyString(httpServletRequest);
        }
        // A body that mentions password anywhere is replaced as a whole rather than field by
        // field.
        if (json != null && json.contains("password")) {
            json = "****";
        }
        // Logged before the chain runs; the trace_id header that follows is set before the handler
        // can commit the response.
        log.info("request log path[{}], head[{}], ip[{}], params[{}], json[{}]", path, requestHeadInfo, ip, params, json);
        ((HttpServletResponse)response).setHeader("trace_id", MDC.get("trace_id"));
        chain.doFilter(request, response);
        long endTime = System.currentTimeMillis();

        // 对耗时操作进行打印
        long consumeTime = endTime - beginTime;
        // The test is strictly greater than 200: 350 ms logs a timing line, and exactly 200 ms
        // does not.
        if (consumeTime > PRINT_TIME) {
            log.info(String.format("%s consume %d millis", ((HttpServletRequest) request).getRequestURI(), consumeTime));
        }
        // Prints the response's toString; with the body-capturing response wrapper, that is the
        // captured body.
        log.info("response log return[{}]", response);
    }


    /**
     * Returns a copy of source in which values under password-like keys are ****. Null input gives
     * null, and a null key keeps its value.
     */
    private static Map<String, String> maskPasswords(Map<String, String> source) {
        if (source == null) {
            return null;
        }
        Map<String, String> masked = new HashMap<>(source.size());
        for (Map.Entry<String, String> entry : source.entrySet()) {
            masked.put(entry.getKey(), entry.getKey() != null && entry.getKey().contains("password") ? "****" : entry.getValue());
        }
        return masked;
    }

    @Override
    public void destroy() {

    }
}
