/*
 * Hashes text as UTF-8 bytes with Commons Codec MD5 and returns the lowercase 32-character hex
 * digest.
 */
package com.syrirel.teach.service.resource;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要（资源文件服务的签名）
 */
public class MD5 {

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制
     */
    public static String getMD5Str(String str) {
        return DigestUtils.md5Hex(str.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
