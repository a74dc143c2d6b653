/*
 * Binds the common.* settings and, being refresh-scoped, binds them again when the context is
 * refreshed. The list helpers split comma-separated strings into new mutable ArrayLists without
 * trimming, so "a, b" yields "a" and " b".
 */
package com.syrirel.teach.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@Component
@Data
@RefreshScope
@ConfigurationProperties(prefix = CommonProperties.PREFIX)
public class CommonProperties {

    public static final String PREFIX = "common";

    private Integer teacherType;

    private String urlExclude;

    private String comprehensiveKemu;

    private Map<String,Object> examSource;

    private String fileTypes;

    public List<String> urlExcludes(){
        // A blank or null exclude setting gives an empty list rather than one empty entry.
        if(StringUtils.isBlank(urlExclude)){
            return new ArrayList<>();
        } else {
            return new ArrayList<>(Arrays.asList(urlExclude.split(",")));
        }
    }

    public List<String> comprehensiveKemus(){
        return new ArrayList<>(Arrays.asList(comprehensiveKemu.split(",")));
    }

    public List<String> fileTypeList(){
        return new ArrayList<>(Arrays.asList(fileTypes.split(",")));
    }
}
