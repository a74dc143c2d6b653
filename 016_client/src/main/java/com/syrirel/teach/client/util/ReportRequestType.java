package com.syrirel.teach.client.util;

/**
 * 报表请求类型（请求参数 type 与枚举名忽略大小写比较）
 */
public enum ReportRequestType {

    /**
     * 下载
     */
    DOWNLOAD
}
