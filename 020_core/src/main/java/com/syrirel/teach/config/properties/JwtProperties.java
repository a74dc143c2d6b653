package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * jwt 配置
 */
@Data
public class JwtProperties {

    /**
     * 携带 token 的请求头名称
     */
    private String tokenPrefix;
}
