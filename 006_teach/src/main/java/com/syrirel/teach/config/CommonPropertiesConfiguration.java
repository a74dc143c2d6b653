/*
 * Listens for Apollo configuration changes and logs each changed key. Whenever a changed key
 * contains "common" anywhere in its name, it refreshes the bean named commonProperties, so
 * CommonProperties is rebuilt with the new values. If several such keys change in one event, the
 * refresh runs once per matching key.
 */
package com.syrirel.teach.config;

import com.ctrip.framework.apollo.model.ConfigChange;
import com.ctrip.framework.apollo.model.ConfigChangeEvent;
import com.ctrip.framework.apollo.spring.annotation.ApolloConfigChangeListener;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.context.scope.refresh.RefreshScope;
import org.springframework.context.annotation.Configuration;

/**
 * 配置变更时刷新RefreshScope作用域的Bean
 */
@Configuration
public class CommonPropertiesConfiguration {
    private static final Logger log = LoggerFactory.getLogger(CommonPropertiesConfiguration.class);

    @Autowired
    private RefreshScope refreshScope;

    @ApolloConfigChangeListener
    public void changeKeyHandler(ConfigChangeEvent changeEvent) {
        Iterator<String> it = changeEvent.changedKeys().iterator();
        while (it.hasNext()) {
            String key = it.next();
            ConfigChange change = changeEvent.getChange(key);
            log.info("配置发生变化：{}", change.toString());
            refresh(key);
        }
    }

    public void refresh(String key) {
        if (key.contains("common")) {
            refreshScope.refresh("commonProperties");
        }
    }
}
