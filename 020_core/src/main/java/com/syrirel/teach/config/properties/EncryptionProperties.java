package com.syrirel.teach.config.properties;

import lombok.Data;

/**
 * 加密配置
 */
@Data
public class EncryptionProperties {

    /**
     * RSA 公钥
     */
    private String rsaPublicKey;
}
