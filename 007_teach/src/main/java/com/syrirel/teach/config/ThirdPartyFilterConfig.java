/*
 * Registers five servlet filters as Spring beans with explicit orders. A request passes character
 * encoding (0), logger setup (1), request wrapping (2) and request logging (3).
 * IncorrectRequestFilter (4) runs only for /test/filter/url1. Every registration goes through
 * createFilter, which limits each filter to REQUEST dispatches.
 */
package com.syrirel.teach.config;

import com.syrirel.teach.filter.HttpServletRequestWrapperFilter;
import com.syrirel.teach.filter.IncorrectRequestFilter;
import com.syrirel.teach.filter.LoggerInitFilter;
import com.syrirel.teach.filter.log.LogCommonFilter;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * Description 第三方的filter
 */
@Configuration
public class ThirdPartyFilterConfig {

    @Bean
    public FilterRegistrationBean ownCharacterEncodingFilter() {
        FilterRegistrationBean registrationBean = createAllFilter(new CharacterEncodingFilter(), 0);
        registrationBean.addInitParameter("encoding", "UTF-8");
        // forceEncoding makes the filter apply UTF-8 even when the request already declares an
        // encoding.
        registrationBean.addInitParameter("forceEncoding", "true");
        return registrationBean;
    }

    @Bean
    public FilterRegistrationBean loggerIdFilter() {
        FilterRegistrationBean registrationBean = createAllFilter(new LoggerInitFilter(),1);
        registrationBean.addInitParameter("app", "data-show-center");
        return registrationBean;
    }

    @Bean
    public FilterRegistrationBean httpRequestWrapperFilter() {
        // Ordered ahead of logCommonFilter, so that filter and later ones receive whatever request
        // this filter passes down.
        return createAllFilter(new HttpServletRequestWrapperFilter(),2);
    }

    @Bean
    public FilterRegistrationBean logCommonFilter() {
        return createAllFilter(new LogCommonFilter(), 3);
    }

    @Bean
    public FilterRegistrationBean incorrectRequestFilter(){
        return createFilter(new IncorrectRequestFilter(), 4, "/test/filter/url1");
    }

    private FilterRegistrationBean createAllFilter(Filter filter, int order) {
        return createFilter(filter, order, "/*");
    }

    private FilterRegistrationBean createFilter(Filter filter, int order, String... urlPatterns) {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(filter);
        filterRegistrationBean.setOrder(order);
        filterRegistrationBean.addUrlPatterns(urlPatterns);
        // With only REQUEST, forwards, includes and error dispatches skip these filters.
        filterRegistrationBean.setDispatcherTypes(DispatcherType.REQUEST);
        return filterRegistrationBean;
    }
}
