/*
 * Puts a trace id into the SLF4J MDC for the length of each request, so every log line written
 * while the chain runs carries it. The id comes from the trace_id header, then from the trace_id
 * parameter, and otherwise is generated as an MD5 hex digest.
 */
package com.syrirel.teach.filter;

import java.io.IOException;
import java.util.Random;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.MDC;

public class LoggerInitFilter implements Filter {

    /**
     * Per-filter seed for generated ids, taken from the app init parameter or from a random UUID
     * when that parameter is missing or blank.
     */
    private String app;
    private Random generator = new Random();

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        app = filterConfig.getInitParameter("app");
        if (app == null || "".equals(app.trim())) {
            app = UUID.randomUUID().toString();
        }
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        String traceId = ((HttpServletRequest) request).getHeader("trace_id");
        if (traceId == null || traceId.trim().length() == 0) {
            traceId = request.getParameter("trace_id");
        }
        if (traceId == null || traceId.trim().length() == 0) {
            // Mixing app, the nanosecond clock and a random int makes equal ids across instances
            // and concurrent requests unlikely; the digest is always 32 hex characters.
            traceId = DigestUtils.md5Hex(app + System.nanoTime() + generator.nextInt());
        }
        MDC.put("trace_id", traceId);
        try {
            chain.doFilter(request, response);
        } finally {
            // Removed in finally, so a pooled thread does not carry this id into the next request,
            // even when the chain throws.
            MDC.remove("trace_id");
        }
    }

    @Override
    public void destroy() {
        MDC.remove("trace_id");
    }
}
