package com.syrirel.teach.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Refuses the requests it is registered for (see ThirdPartyFilterConfig): they never reach a handler and
 * are answered 400 Bad Request.
 */
public class IncorrectRequestFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        ((HttpServletResponse) response).sendError(HttpServletResponse.SC_BAD_REQUEST, "incorrect request");
    }
}
