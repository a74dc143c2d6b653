/*
 * Builds a MyBatis-Plus Page from a query DTO's page number and size, replacing missing or
 * out-of-range values with defaults.
 */
package com.syrirel.teach.util;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.syrirel.teach.common.contant.GlobalConstant;
import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;

public class PageUtil<T> {

    public final static Integer DEFAULT_PAGENUM = 1;
    public final static Integer DEFAULT_PAGESIZE = 10;

    public static <T> Page<T> initPage(BaseQueryDto baseQueryDto) {
        Integer pageNum = baseQueryDto.getPageNum();
        Integer pageSize = baseQueryDto.getPageSize();
        // A null or below-1 page number becomes 1, so page 0 or -3 both ask for the first page.
        if (null == pageNum || pageNum < DEFAULT_PAGENUM) {
            pageNum = DEFAULT_PAGENUM;
        }
        if (null == pageSize || pageSize < GlobalConstant.NumSymbol.MIN_POSITIVE_NUM) {
            pageSize = DEFAULT_PAGESIZE;
        }
        return new Page<T>(pageNum, pageSize);
    }
}
