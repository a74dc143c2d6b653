/*
 * Adds headers to every outgoing Feign request: a JSON content type, this service's application
 * name as the caller, and the current trace id whenever the logging MDC holds a non-blank one.
 * Downstream services can then identify the caller and continue the trace. The finished template
 * is logged at info level.
 */
package com.syrirel.teach.config;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.apache.commons.lang.StringUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignRequestInterceptorConfig implements RequestInterceptor {
    private static final Logger log = LoggerFactory.getLogger(FeignRequestInterceptorConfig.class);

    @Value("${spring.application.name}")
    private String springApplicationName;

    @Override
    public void apply(RequestTemplate requestTemplate) {
        requestTemplate.header("content-type", ContentType.APPLICATION_JSON.getMimeType());
        // 设置feign 调用来源方
        requestTemplate.header("feign-origin-service", springApplicationName);
        if (StringUtils.isNotBlank(MDC.get( "trace_id"))){
            requestTemplate.header("trace_id",MDC.get( "trace_id"));
        }

        log.info("feign interceptor header:[{}]", requestTemplate);
    }

}
