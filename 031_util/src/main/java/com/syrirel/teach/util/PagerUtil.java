/*
 * Splits counts and lists into fixed-size pages. The offset and page-number methods first get the
 * page count from TotalPage, then fill the list it creates. getListByPage slices one page out of a
 * list. The doAllByLimit variants cut a list into consecutive batches with Guava and hand each to
 * a callback in order; the Safe variants catch a batch's exception, log it and collect that
 * batch's items instead of stopping. getLimitList returns copied chunks.
 */
package com.syrirel.teach.util;

import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 分页工具类
 */
public class PagerUtil {

    private static final Logger log = LoggerFactory.getLogger(PagerUtil.class);

    public static final Integer DEFAULT_PAGE_SIZE = 1000;
    public static final Integer HUNDRED_PAGE_SIZE = 100;

    public static final Integer TEN_THOUSAND_SIZE = 10000;

    public static final Integer FIRST_PAGE_NUM = 1;

    /**
     * Uses 1000 per page: a total of 2500 gives offsets [0, 1000, 2000].
     */
    public static List<Integer> getOffsetList(Long total) {
        return getOffsetList(total, DEFAULT_PAGE_SIZE);
    }

    /**
     * Uses 10000 per page: a total of 25000 gives page numbers [1, 2, 3].
     */
    public static List<Integer> getPageIndexList(Long total) {
        return getPageIndexList(total, TEN_THOUSAND_SIZE);
    }

    /**
     * Offsets are zero-based start rows, page index times pageSize. A zero or negative total or
     * pageSize yields an empty list. pageSize must be non-null, and total must also be non-null
     * when pageSize is positive, or unboxing throws NullPointerException.
     */
    public static List<Integer> getOffsetList(Long total, Integer pageSize) {
        TotalPage totalPage = new TotalPage(total, pageSize).invoke();
        long pageTotal = totalPage.getPageTotal();
        List<Integer> indexList = totalPage.getIndexList();
        for (int i = 0; i < pageTotal; i++) {
            indexList.add(i * pageSize);
        }
        return indexList;
    }

    /**
     * Uses the same page count as getOffsetList but lists one-based page numbers from 1 to
     * pageTotal.
     */
    public static List<Integer> getPageIndexList(Long total, Integer pageSize) {
        TotalPage totalPage = new TotalPage(total, pageSize).invoke();
        long pageTotal = totalPage.getPageTotal();
        List<Integer> indexList = totalPage.getIndexList();
        for (int i = 0; i < pageTotal; i++) {
            indexList.add(i + 1);
        }
        return indexList;
    }

    /**
     * Page numbers are one-based, and anything at or below 1 means the first page. With 25 items
     * and pageSize 10, page 3 starts at offset 20 and returns 5 items, while page 4 gives offset
     * 30 and the empty list.
     */
    public static <T> List<T> getListByPage(List<T> source, int pageNum, int pageSize) {
        if (pageNum <= FIRST_PAGE_NUM) {
            pageNum = NumberUtils.INTEGER_ZERO;
        } else {
            pageNum--;
        }
        int offset = pageNum * pageSize;
        if (source.size() <= offset) {
            // Collections.EMPTY_LIST is immutable, so callers must not add to the result in this
            // case.
            return Collections.EMPTY_LIST;
        }
        return source.stream()
                .skip(offset)
                .limit(pageSize)
                .collect(Collectors.toList());
    }

    /**
     * Does nothing for a null or empty source. Otherwise Guava partitions it into consecutive
     * sublists of pageSize, with the last one shorter, and a non-positive pageSize makes partition
     * throw IllegalArgumentException. An exception from the consumer stops the remaining batches.
     */
    public static <T> void doAllByLimit(List<T> source, int pageSize, Consumer<List<T>> function) {
        if (CollectionUtil.isNotEmpty(source)) {
            List<List<T>> partition = Lists.partition(source, pageSize);
            partition.forEach(function);
        }
    }

    /**
     * Each batch runs on its own: a failing batch is logged and all of its items go to the
     * returned list. An empty result therefore means every batch completed or there was nothing to
     * do.
     */
    public static <T> List<T> doAllByLimitSafe(List<T> source, int pageSize, Consumer<List<T>> function) {
        List<T> err = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(source)) {
            List<List<T>> partition = Lists.partition(source, pageSize);
            partition.forEach(datas -> {
                try {
                    function.accept(datas);
                } catch (Exception e) {
                    log.error("doAllByLimitSafe datas:{}", datas, e);
                    err.addAll(datas);
                }
            });
        }
        return err;
    }

    /**
     * Collects one result per batch in batch order and skips null results. With 25 items and
     * pageSize 10, the function runs on batches of 10, 10 and 5.
     */
    public static <T, V> List<V> doAllByLimit(List<T> source, int pageSize, Function<List<T>, V> function) {
        List<V> result = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(source)) {
            List<List<T>> partition = Lists.partition(source, pageSize);
            partition.forEach(datas -> {
                V batchResult = function.apply(datas);
                if (batchResult != null) {
                    result.add(batchResult);
                }
            });
        }
        return result;
    }

    public static <T, V> PagerHandleResult<T, V> doAllByLimitSafe(List<T> source, int pageSize, Function<List<T>, V> function) {
        List<V> result = Lists.newArrayList();
        List<T> err = Lists.newArrayList();
        if (CollectionUtil.isNotEmpty(source)) {
            List<List<T>> partition = Lists.partition(source, pageSize);
            partition.forEach(datas -> {
                try {
                    // Unlike doAllByLimit, a null result is kept here. A failed batch adds nothing
                    // to the results, only its items to the error list.
                    result.add(function.apply(datas));
                } catch (Exception e) {
                    log.error("doAllByLimitSafe datas:{}", datas, e);
                    err.addAll(datas);
                }
            });
        }
        return new PagerHandleResult<>(err, result);
    }
    public static  <T> List<List<T>> getLimitList(List<T> list) {
        return getLimitList(list,HUNDRED_PAGE_SIZE);
    }
    /**
     * Returns an empty list for null or empty input. pageSize must be positive, because zero makes
     * the page-count division throw ArithmeticException. The count rounds up, so 250 items by 100
     * give chunks of 100, 100 and 50, each copied by re-streaming the list from its start.
     */
    public static  <T> List<List<T>> getLimitList(List<T> list, Integer pageSize) {
        if(CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        int pageTotal = (list.size() / pageSize) + (list.size() % pageSize == 0 ? 0 : 1);
        List<List<T>> resultList = new ArrayList<>();
        for (int i = 0; i < pageTotal; i++) {
            List<T> result = list.stream()
                    .skip(i * pageSize)
                    .limit(pageSize)
                    .collect(Collectors.toList());
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * Computes the page count for its callers. invoke must run before the getters, otherwise the
     * count is 0 and the index list is null.
     */
    private static class TotalPage {
        private Long total;
        private Integer pageSize;
        private long pageTotal;
        private List<Integer> indexList;

        public TotalPage(Long total, Integer pageSize) {
            this.total = total;
            this.pageSize = pageSize;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public long getPageTotal() {
            return pageTotal;
        }

        public List<Integer> getIndexList() {
            return indexList;
        }

        /**
         * Rounds total divided by pageSize up, keeping 0 unless both are positive, and creates a
         * fresh empty list for the caller to fill.
         */
        public TotalPage invoke() {
            pageTotal = NumberUtils.INTEGER_ZERO;
            if (pageSize > 0 && total > 0) {
                pageTotal = total / pageSize + (total % pageSize == 0 ? 0 : 1);
            }
            if (pageSize < 0) {
                pageSize = NumberUtils.INTEGER_ZERO;
            }
            indexList = new ArrayList<>();
            return this;
        }
    }
}
