/*
 * Stand-in for the Quick BI embedding library com.syrirel.common.quickbi (the maker's library, not in this
 * repository and not on a registry): what a caller asks a report link for.
 */
package com.syrirel.common.quickbi.model;

import com.syrirel.common.quickbi.enums.BIOperateEnum;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import lombok.Data;

/**
 * 报表链接请求：the page code, the caller's request and its filter values (and, optionally, how each compares)
 */
@Data
public class AbstractBIParam {

    private String code;

    private HttpServletRequest request;

    private Map<String, String> otherParam;

    private Map<String, BIOperateEnum> biOperateMap;
}
