/*
 * Builds the Elasticsearch high-level REST client from a comma-separated host list, basic-auth
 * credentials and connection limits read from property files. restClient() parses the address list
 * into hosts, attaches the credentials and pool limits through the HTTP client callback, and sets
 * timeouts through the request config callback. The container closes the client on shutdown.
 */
package com.syrirel.teach.config;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@PropertySource(value = {"classpath:elasticsearch.properties","file:/opt/application/tiku/config/elasticsearch.properties","file:D:/config/tiku/elasticsearch.properties"},ignoreResourceNotFound = true)
public class ElasticsearchConfig {

    @Value("${tiku.elasticsearch.address}")
    private String address;

    @Value("${tiku.elasticsearch.username}")
    private String userName;

    @Value("${tiku.elasticsearch.password}")
    private String password;

    @Value("${tiku.elasticsearch.maxConnTotal:100}")
    private Integer maxConnTotal;

    @Value("${tiku.elasticsearch.maxConnPerRoute:100}")
    private Integer maxConnPerRoute;

    @Value("${tiku.elasticsearch.connectTimeout:1000000}")
    private Integer connectTimeout;

    @Value("${tiku.elasticsearch.socketTimeout:6000000}")
    private Integer socketTimeout;

    @Bean(name = "tikuRestHighLevelClient", destroyMethod = "close")
    public RestHighLevelClient restClient() {
        final CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
        // AuthScope.ANY sends the same username and password to every host in the list.
        credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(userName, password));
        List<HttpHost> hostLists = new ArrayList<>();
        // Each entry must be host:port, e.g. "es1:9200,es2:9200" gives two hosts on port 9200. An
        // entry without a colon throws ArrayIndexOutOfBoundsException and a non-numeric port
        // throws NumberFormatException, either of which fails bean creation. Spaces around entries
        // are not trimmed.
        String[] hostList = address.split(",");
        for (String addr : hostList) {
            String host = addr.split(":")[0];
            String port = addr.split(":")[1];
            // The scheme is always plain http.
            hostLists.add(new HttpHost(host, Integer.parseInt(port), "http"));
        }
        // The timeouts go to Apache HttpClient's RequestConfig in milliseconds. maxConnTotal caps
        // pooled connections across all hosts, and maxConnPerRoute caps them per host.
        HttpHost[] httpHost = hostLists.toArray(new HttpHost[0]);
        //构建连接对象
        RestClientBuilder builder = RestClient.builder(httpHost)
                .setHttpClientConfigCallback(httpClientBuilder ->
                        httpClientBuilder.setMaxConnTotal(maxConnTotal)
                                .setMaxConnPerRoute(maxConnPerRoute)
                                .setDefaultCredentialsProvider(credentialsProvider)
                )
                .setRequestConfigCallback(requestConfigBuilder ->
                        requestConfigBuilder.setConnectTimeout(connectTimeout)
                                .setSocketTimeout(socketTimeout));

        //创建连接客户端
        return new RestHighLevelClient(builder);
    }

}
