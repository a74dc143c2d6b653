/*
 * Pairs one page of rows with its Pager; built through of, with emptyResult for a query that finds
 * nothing.
 */
package com.syrirel.teach.commons.util;

import com.syrirel.teach.commons.model.Pager;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分页查询结果：当前页数据 + 分页信息
 */
@Data
public class PagerResult<T> {

    /**
     * 当前页数据
     */
    private List<T> result;

    /**
     * 分页信息
     */
    private Pager pager;

    public static <T> PagerResult<T> of(List<T> result, Pager pager) {
        PagerResult<T> pagerResult = new PagerResult<>();
        pagerResult.setResult(result);
        pagerResult.setPager(pager);
        return pagerResult;
    }

    /**
     * 空结果：无数据，总条数为 0
     */
    public static <T> PagerResult<T> emptyResult() {
        // The Pager has only total set to 0; current and pageSize stay null.
        return of(new ArrayList<>(), Pager.builder().total(0).build());
    }

    public PagerResult<T> setPager(Pager pager) {
        this.pager = pager;
        return this;
    }
}
