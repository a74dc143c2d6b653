/*
 * Binds "teacher.*" settings into a bean that is rebuilt on refresh. Helpers split the
 * comma-separated holidays and school ids into new mutable lists.
 */
package com.syrirel.teach.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@Component
@RefreshScope
@ConfigurationProperties(prefix = TeacherProperties.PREFIX)
@Data
public class TeacherProperties {

    public static final String PREFIX = "teacher";

    private Integer type;

    private String holidays;

    private String schools;

    /**
     * Entries are not trimmed: "a,,b" gives ["a","","b"], while trailing empty entries are dropped
     * by split.
     */
    public List<String> holidayList() {
        return new ArrayList<>(Arrays.asList(holidays.split(",")));
    }

    /**
     * "1,2,3" becomes [1,2,3]. A spaced or blank entry such as "1, 2" makes Long.valueOf throw
     * NumberFormatException.
     */
    public List<Long> schoolList() {
        return new ArrayList<>(Arrays.stream(schools.split(",")).map(Long::valueOf).collect(Collectors.toList()));
    }
}
