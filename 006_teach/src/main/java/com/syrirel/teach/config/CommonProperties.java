/*
 * Holds the settings bound under the "common" prefix, reloaded when its refresh scope is
 * refreshed. Several of them are comma-separated strings. Each list getter splits its string on
 * commas into a new mutable list, so callers may modify the result. An empty string yields one
 * empty element.
 */
package com.syrirel.teach.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

/**
 * 公共配置
 */
@Component
@RefreshScope
@ConfigurationProperties(prefix = CommonProperties.PREFIX)
@Data
public class CommonProperties {

    public static final String PREFIX = "common";

    private Integer teacherType;

    private String urlExclude;

    private String comprehensiveKemu;

    private Map<String, Object> examSource;

    /**
     * 文件类型（逗号分隔）
     */
    private String fileTypes;
    /**
     * 过滤的考试类型
     */
    private String examTypesFilter;

    public List<String> urlExcludes() {
        return new ArrayList<>(Arrays.asList(urlExclude.split(",")));
    }

    public List<String> comprehensiveKemus() {
        return new ArrayList<>(Arrays.asList(comprehensiveKemu.split(",")));
    }

    public List<String> fileTypeList() {
        return new ArrayList<>(Arrays.asList(fileTypes.split(",")));
    }

    public List<String> examTypeFilterList() {
        return new ArrayList<>(Arrays.asList(examTypesFilter.split(",")));
    }

}
