/*
 * Turns a one-based page number and a page size into a Spring Data Pageable.
 */
package com.syrirel.teach.util.es;

import com.syrirel.teach.util.PubUtils;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

public class EsPageUtils {

    public static Pageable getPageable(Integer pageNum, Integer pageSize) {
        Pageable pageable;
        if (PubUtils.isNotNull(pageNum) && PubUtils.isNotNull(pageSize)) {
            // A zero falls back to a default: page 0 becomes page 1 and size 0 becomes 10. Page 3
            // with size 20 gives PageRequest index 2.
            pageNum = pageNum == 0 ? 1 : pageNum;
            pageSize = pageSize == 0 ? 10 : pageSize;
            pageable = PageRequest.of(pageNum - 1, pageSize);
        } else {
            // If either value is null, the result is one page at index 0 with a very large size.
            pageable = PageRequest.of(0, 2000000000);
        }
        return pageable;
    }

}
