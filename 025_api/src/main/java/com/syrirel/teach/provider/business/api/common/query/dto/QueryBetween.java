package com.syrirel.teach.provider.business.api.common.query.dto;

import java.io.Serializable;

/**
 * BETWEEN / NOT_BETWEEN 查询的值：condition 为 true 时才加条件。
 */
public class QueryBetween implements Serializable {

    private static final long serialVersionUID = 1906415370383405785L;

    /**
     * 是否生效
     */
    public boolean condition;

    /**
     * 起始值
     */
    public Object before;

    /**
     * 结束值
     */
    public Object after;
}
