/*
 * Listens for Apollo configuration changes and logs each changed key. Any key that contains the
 * application prefix causes the refresh-scoped properties bean to be rebuilt.
 */
package com.syrirel.teach.config.apollo;

import com.ctrip.framework.apollo.model.ConfigChange;
import com.ctrip.framework.apollo.model.ConfigChangeEvent;
import com.ctrip.framework.apollo.spring.annotation.ApolloConfigChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.context.scope.refresh.RefreshScope;
import org.springframework.context.annotation.Configuration;

/**
 * @Description apollo配置参数变更实时更新监听; 将标注有@RefreshScope的相应的bean进行刷新
 */
@Configuration
public class PropertiesRefreshConfiguration {

    private static final Logger log = LoggerFactory.getLogger(PropertiesRefreshConfiguration.class);

    @Autowired
    private RefreshScope refreshScope;

    /**
     * 接收Apollo远程配置改变的事件通知，并刷新相应的bean
     */
    @ApolloConfigChangeListener
    public void changeKeyHandler(ConfigChangeEvent changeEvent) {
        // Refresh runs once per changed key, so a batch with three matching keys refreshes the
        // bean three times.
        for (String changedKey : changeEvent.changedKeys()) {
            ConfigChange change = changeEvent.getChange(changedKey);
            log.info("配置发生变化：{}", change.toString());
            refresh(changedKey);
        }
    }

    /**
     * 按key前缀刷新对应的@RefreshScope bean
     * @param key apollo上的key前缀
     */
    private void refresh(String key) {
        // Uses contains rather than a prefix check, so a key such as "x.application.y" also
        // matches.
        if (key.contains(ApplicationProperties.PREFIX)) {
            // The name is the default bean name of ApplicationProperties; refreshing drops the
            // cached instance so that the next access binds new values.
            refreshScope.refresh("applicationProperties");
        }
    }


}
