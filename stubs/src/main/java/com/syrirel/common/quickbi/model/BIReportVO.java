/*
 * Stand-in for the Quick BI embedding library com.syrirel.common.quickbi (the maker's library, not in this
 * repository and not on a registry): the report link handed back to the page.
 */
package com.syrirel.common.quickbi.model;

import lombok.Data;

/**
 * 报表链接
 */
@Data
public class BIReportVO {

    private String pageId;

    private String pageType;

    private String url;
}
