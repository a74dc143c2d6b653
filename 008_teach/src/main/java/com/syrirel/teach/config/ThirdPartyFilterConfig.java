/*
 * Registers five servlet filters and fixes their run order with numbers 0 to 4, lowest first. The
 * first four cover every URL; the last covers only two test paths. Every registration goes through
 * createFilter, which also limits each filter to direct REQUEST dispatches.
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
 * @Description springboot 引用第三方过滤器
 */

@Configuration
public class ThirdPartyFilterConfig {

    /**
     * order越小越被优先执行
     */

    @Bean
    public FilterRegistrationBean ownCharacterEncodingFilter() {
        // Runs first so that every later filter reads parameters already decoded as UTF-8;
        // forceEncoding overrides any encoding the client sent.
        FilterRegistrationBean bean = createAllFilter(new CharacterEncodingFilter(), 0);
        bean.addInitParameter("encoding", "UTF-8");
        bean.addInitParameter("forceEncoding", "true");
        return bean;
    }

    @Bean
    public FilterRegistrationBean loggerIdFilter() {
        FilterRegistrationBean bean = createAllFilter(new LoggerInitFilter(), 1);
        bean.addInitParameter("app", "juanku");
        return bean;
    }

    @Bean
    public FilterRegistrationBean httpRequestWrapperFilter() {
        // Order 2 puts the request wrapper ahead of the logging filter at order 3, so that filter
        // sees the wrapped request.
        return createAllFilter(new HttpServletRequestWrapperFilter(), 2);
    }

    @Bean
    public FilterRegistrationBean logCommonFilter() {
        return createAllFilter(new LogCommonFilter(), 3);
    }

    @Bean
    public FilterRegistrationBean incorrectRequestFilter() {
        // Only the two listed test paths pass through this filter.
        return createFilter(new IncorrectRequestFilter(), 4, "/test/filter/url1", "/test/filter/url2");
    }




    private FilterRegistrationBean createAllFilter(Filter filter, int order) {
        return createFilter(filter, order, "/*");
    }

    private FilterRegistrationBean createFilter(Filter filter, int order, String... urlPatterns) {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(filter);
        filterRegistrationBean.setOrder(order);
        filterRegistrationBean.addUrlPatterns(urlPatterns);
        // Only REQUEST dispatch is registered, so forwards, includes and error dispatches skip
        // these filters.
        filterRegistrationBean.setDispatcherTypes(DispatcherType.REQUEST);
        return filterRegistrationBean;
    }

}
