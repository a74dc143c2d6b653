/*
 * Turns a 1-based page number and page size into a PageInfo with a zero-based row offset.
 */
package com.syrirel.teach.commons.util;

import com.syrirel.teach.commons.mybatis.pager.PageInfo;

public class PageInfoUtil {

    public static PageInfo toPageInfo(Integer page, Integer pageSize) {
        PageInfo pageInfo = new PageInfo();
        // Page 3 with size 10 gives offset 20, and page 1 gives offset 0. A null argument fails
        // when it is unboxed.
        pageInfo.setStartIndex(pageSize * (page -1) );
        pageInfo.setPageSize(pageSize);
        return pageInfo;
    }
}
