/*
 * Returns one 1-based page of a list as a subList view of it, or null for a null or empty list.
 */
package com.syrirel.teach.commons.util;

import java.util.List;

public class ListPageUtil {

    /**
     * 分页
     *
     * @param list
     * @param pageNum  当前页码
     * @param pageSize 每页条数
     * @return
     */
    public static List startPage(List list, Integer pageNum, Integer pageSize) {

        if (list == null)
            return null;
        if (list.size() == 0)
            return null;
        Integer count = list.size(); // 记录总数
        Integer pageCount = 0; // 页数
        // pageSize must be nonzero because both the modulo and the division use it; for example,
        // 25 items with size 10 gives 3 pages.
        if (count % pageSize == 0) {
            pageCount = count / pageSize;
        } else {
            pageCount = count / pageSize + 1;
        }
        int fromIndex = 0; // 开始索引
        int toIndex = 0; // 结束索引

        if (!pageNum.equals(pageCount)) {
            fromIndex = (pageNum-1) * pageSize;
            toIndex = fromIndex + pageSize;
        } else {
            fromIndex = (pageNum-1) * pageSize;
            toIndex = count;
        }

        // Clamping keeps 0 ≤ from ≤ to ≤ count, so subList never throws: with 25 items and size
        // 10, page 3 gives 20..25 and page 5 gives 25..25, an empty list.
        fromIndex = Math.max(0, Math.min(fromIndex, count));
        toIndex = Math.max(fromIndex, Math.min(toIndex, count));
        return list.subList(fromIndex, toIndex);
    }

}
