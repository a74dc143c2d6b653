/*
 * Copies a request's headers and query string into two string maps in the constructor. Each query
 * key and value is decoded as UTF-8, and text that fails to decode is kept as it was received.
 */
package com.syrirel.teach.filter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The headers and query parameters of one request, read once; serialised into the request log.
 * Header names are kept in lower case, as HTTP treats them without regard to case.
 */
public class RequestInfoHandler {

    /**
     * One value per name: getHeader yields only the first value of a repeated header, and names
     * that differ only in case overwrite one another.
     */
    private Map<String, String> headers = new HashMap<>();

    /**
     * A repeated key keeps its last value: "a=1&a=2" gives a=2.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public RequestInfoHandler(HttpServletRequest request) {
        Enumeration<String> headerNames = request.getHeaderNames();
        // getHeaderNames may return null, in which case no headers are recorded.
        while (headerNames != null && headerNames.hasMoreElements()) {
            String name = headerNames.nextElement();
            headers.put(name.toLowerCase(), request.getHeader(name));
        }
        String queryString = request.getQueryString();
        if (queryString != null) {
            for (String pair : queryString.split("&")) {
                // Empty pieces, as in "a=1&&b=2" or a trailing '&', are skipped.
                if (pair.isEmpty()) {
                    continue;
                }
                // The pair is split at the first '=': "k=x=y" gives key k with value "x=y", and
                // "flag" without '=' gives an empty value.
                int index = pair.indexOf('=');
                String key = index < 0 ? pair : pair.substring(0, index);
                String value = index < 0 ? "" : pair.substring(index + 1);
                queryParams.put(decode(key), decode(value));
            }
        }
    }

    /**
     * URLDecoder turns '+' into a space and %XX escapes into UTF-8 bytes. A malformed escape such
     * as "%zz" throws IllegalArgumentException, and the raw text is returned instead. The checked
     * UnsupportedEncodingException has to be caught because of the charset-name overload.
     */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Returns the live map, so changes made by the caller are seen by this object.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    /**
     * Replaces the whole map; the headers map is left as it is.
     */
    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }
}
