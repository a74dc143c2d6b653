/*
 * Listens for Apollo configuration changes, logging each changed key. For each changed key it
 * refreshes the refresh-scoped properties beans whose prefix the key contains. After a refresh,
 * TeacherProperties and UrlProperties are rebuilt and bound to the new values on their next use.
 */
package com.syrirel.teach.config;

import com.ctrip.framework.apollo.model.ConfigChange;
import com.ctrip.framework.apollo.model.ConfigChangeEvent;
import com.ctrip.framework.apollo.spring.annotation.ApolloConfigChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.context.scope.refresh.RefreshScope;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CommonPropertiesConfiguration {

    private static final Logger log = LoggerFactory.getLogger(CommonPropertiesConfiguration.class);

    @Autowired
    private RefreshScope refreshScope;

    @ApolloConfigChangeListener
    public void changeKeyHandler(ConfigChangeEvent changeEvent) {
        for (String changedKey : changeEvent.changedKeys()) {
            ConfigChange change = changeEvent.getChange(changedKey);
            log.info("配置发生变化：{}", change.toString());
            refresh(changedKey);
        }
    }

    /**
     * Matching uses contains, not startsWith. So "teacher.holidays" refreshes teacherProperties,
     * and any key with "url" anywhere in it refreshes urlProperties. The two checks are
     * independent, so one key can refresh both beans.
     */
    public void refresh(String key){

        if(key.contains(TeacherProperties.PREFIX)){
            // "teacherProperties" is the default bean name Spring gives the TeacherProperties
            // component.
            refreshScope.refresh("teacherProperties");
        }

        if(key.contains(UrlProperties.PREFIX)){
            refreshScope.refresh("urlProperties");
        }

    }
}
