/*
 * Binds the application.* properties, here the comma-separated URL exclusion list. Because the
 * bean is refresh scoped, a scope refresh rebuilds it with the current values.
 */
package com.syrirel.teach.config.apollo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

/**
 * @Description apollo远程配置映射
 * 此注解@RefreshScope是为了通过工具类更新Bean中的属性
 */

@Component
@Data
@NoArgsConstructor
@ConfigurationProperties(prefix = "application")
@RefreshScope
public class ApplicationProperties {


    /**
     * Matched against changed keys by the refresh listener.
     */
    public static final String PREFIX = "application";

    private String urlExcludes;

    /**
     * 以,为分隔符将urlExcludes转换为List<String>类型
     */
    public List<String> urlExcludes() {
        // For example "a,,b," gives [a, "", b], because split keeps empty middle items and drops
        // trailing ones. The copy into an ArrayList makes the list modifiable. If the property is
        // unset, the field is null and split throws.
        return new ArrayList<>(Arrays.asList(urlExcludes.split(",")));
    }
   
}
