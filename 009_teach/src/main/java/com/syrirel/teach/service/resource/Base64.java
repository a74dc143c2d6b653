/*
 * Encodes bytes as standard padded Base64 text with the JDK encoder; null input throws.
 */
package com.syrirel.teach.service.resource;

/**
 * Base64 编码（资源文件服务的参数编码）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
