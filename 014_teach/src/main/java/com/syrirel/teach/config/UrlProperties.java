/*
 * Binds "url.*" settings into a refresh-scoped bean. The comma-separated exclude value is exposed
 * as a list.
 */
package com.syrirel.teach.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@Component
@RefreshScope
@ConfigurationProperties(prefix = UrlProperties.PREFIX)
@Data
public class UrlProperties {

    public static final String PREFIX = "url";

    private String exclude;

    /**
     * "/a,/b" becomes ["/a","/b"] in a new mutable list, and entries are not trimmed.
     */
    public List<String> urlExclude() {
        return new ArrayList<>(Arrays.asList(exclude.split(",")));
    }
}
