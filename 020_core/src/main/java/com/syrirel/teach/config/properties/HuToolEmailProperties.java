package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * hutool 邮件（SMTP）配置
 */
@Data
public class HuToolEmailProperties {

    /**
     * SMTP 服务器
     */
    private String host;

    /**
     * SMTP 端口
     */
    private Integer port;

    /**
     * 发件人
     */
    private String from;

    /**
     * 用户名
     */
    private String user;

    /**
     * 密码
     */
    private String pass;

    /**
     * 是否使用 SSL
     */
    private Boolean sslEnable;
}
