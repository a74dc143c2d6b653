/*
 * Generic page of results: the rows of one page plus the total record count and the page count,
 * serializable for transfer.
 */
package com.syrirel.teach.provider.business.api.common.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
@Data
public class PageVo<T> implements Serializable {

    private static final long serialVersionUID = -3020287423781718539L;

    /**
     * 当前页数据
     */
    private List<T> rows;

    /**
     * 总记录数
     */
    private long total;

    /**
     * 总页数
     */
    private long pages;

    public PageVo() {
    }

    /**
     * Leaves pages at 0, so a caller needing a page count uses the three-argument form or sets it
     * afterwards.
     */
    public PageVo(List<T> rows, long total) {
        this.rows = rows;
        this.total = total;
    }

    public PageVo(List<T> rows, long total, long pages) {
        this.rows = rows;
        this.total = total;
        this.pages = pages;
    }
}
