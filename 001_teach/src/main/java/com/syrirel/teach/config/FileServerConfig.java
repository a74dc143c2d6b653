/*
 * Holds the file server's customer id, key and host, read from the platform.properties locations
 * and exposed read-only through getters.
 */
package com.syrirel.teach.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@PropertySource(value = {"classpath:platform.properties","file:/opt/application/tiku/config/platform.properties","file:D:/config/tiku/platform.properties"},ignoreResourceNotFound = true)
public class FileServerConfig {

    @Value("${tiku.platform.fileserver.customerId}")
    private String customerId;

    @Value("${tiku.platform.fileserver.customerKey}")
    private String customerKey;

    @Value("${tiku.platform.fileserver.host}")
    private String host;

    public FileServerConfig() {
    }

    // When Spring creates this bean it uses the no-argument constructor and fills the fields by
    // @Value injection. This constructor is for building an instance by hand, outside that
    // injection.
    public FileServerConfig(String customerId, String customerKey, String host) {
        this.customerId = customerId;
        this.customerKey = customerKey;
        this.host = host;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerKey() {
        return customerKey;
    }


    public String getHost() {
        return host;
    }


}
