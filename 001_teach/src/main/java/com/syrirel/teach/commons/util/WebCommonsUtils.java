package com.syrirel.teach.commons.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.StreamUtils;

/**
 * Web 请求工具
 */
public class WebCommonsUtils {

    /**
     * Request parameters (query string and form fields) as name to value; a parameter given several
     * times has its values joined with commas.
     */
    public static Map<String, String> getParameterMap(HttpServletRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            params.put(entry.getKey(), StringUtils.join(entry.getValue(), ","));
        }
        return params;
    }

    /**
     * The client address: the first address of X-Forwarded-For, else X-Real-IP, else the address
     * of the connection itself.
     */
    public static String getIpAddr(HttpServletRequest request) {
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(forwardedFor) && !"unknown".equalsIgnoreCase(forwardedFor)) {
            return StringUtils.trim(StringUtils.substringBefore(forwardedFor, ","));
        }
        String realIp = request.getHeader("X-Real-IP");
        if (StringUtils.isNotBlank(realIp) && !"unknown".equalsIgnoreCase(realIp)) {
            return realIp;
        }
        return request.getRemoteAddr();
    }

    /**
     * An ajax/JSON request: sent by XMLHttpRequest, or carrying a JSON body.
     */
    public static boolean isAjaxRequest(HttpServletRequest request) {
        if ("XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"))) {
            return true;
        }
        String contentType = request.getContentType();
        return contentType != null && contentType.toLowerCase().contains("application/json");
    }

    /**
     * The request body as text, decoded with the request's character encoding (UTF-8 when none is
     * given). The body can be read again only when the request is wrapped by one that keeps it.
     */
    public static String getRequestBodyString(HttpServletRequest request) throws IOException {
        String encoding = request.getCharacterEncoding();
        Charset charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
        return StreamUtils.copyToString(request.getInputStream(), charset);
    }
}
