/*
 * Wraps each HTTP request and response before passing them down the chain, so later filters and
 * handlers receive the request wrapper and the body-capturing response wrapper. A request or
 * response that is not HTTP is passed on unchanged, and the chain is called once per request.
 */
package com.syrirel.teach.filter;

import com.syrirel.teach.filter.wrapper.BodyReaderHttpServletRequestWrapper;
import com.syrirel.teach.filter.wrapper.BodyWriterHttpServletResponseWrapper;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpServletRequestWrapperFilter implements Filter {
    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        ServletRequest requestWrapper = null;
        if(request instanceof HttpServletRequest) {
            requestWrapper = new BodyReaderHttpServletRequestWrapper((HttpServletRequest) request);
        }

            ServletResponse responseWrapper = null;
            if (response instanceof HttpServletResponse) {
                responseWrapper = new BodyWriterHttpServletResponseWrapper((HttpServletResponse)response);
            }
            // A request that is not HTTP gets no wrapper, so the original object is handed on in
            // place of null.
            if(null == requestWrapper){
                requestWrapper = request;
            }

            if(null == responseWrapper){
                responseWrapper = response;
            }

            chain.doFilter(requestWrapper, responseWrapper);
    }

    @Override
    public void destroy() {
        Filter.super.destroy();
    }

}
