/*
 * Lists the comparison and matching operators a query condition can use. Each constant records
 * whether it can be applied without a value. Only IS_NULL and IS_NOT_NULL set this flag to true.
 */
package com.syrirel.teach.provider.business.api.common.query.dto;

/**
 * 查询处理
 */
public enum QueryType {

    /**
     * 相等
     */
    ALLEQ(false),

    /**
     * 相等
     */
    EQ(false),

    /**
     * 不等于
     */
    NE(false),

    /**
     * 大于
     */
    GT(false),

    /**
     * 大于等于
     */
    GE(false),

    /**
     * 小于
     */
    LT(false),

    /**
     * 小于等于
     */
    LE(false),

    /**
     * BETWEEN and NOT_BETWEEN, like every constant except IS_NULL and IS_NOT_NULL, need a value.
     */
    BETWEEN(false),

    NOT_BETWEEN(false),

    /**
     * 查找任何包含该值的行
     */
    DEFAULT_LIKE(false),

    /**
     * 模糊查询
     */
    LIKE(false),

    /**
     * 模糊查询,like 值 %
     */
    LIKE_LEFT(false),

    /**
     * 模糊查询,like % 值
     */
    LIKE_RIGHT(false),

    /***
     * 模糊查询,not like 值
     */
    NOT_LIKE(false),

    /**
     * IS NULL 条件
     */
    IS_NULL(true),

    IS_NOT_NULL(true),


    IN(false),

    NOT_IN(false),

    IN_SQL(false),

    NOT_IN_SQL(false),


    FULL_VALUE_LIKE(false),

    FULL_LIKE_IN(false),

    LEFT_LIKE_IN(false),

    RIGHT_LIKE_IN(false),

    LEFT_JOIN(false),

    RIGHT_JOIN(false),

    INNER_JOIN(false),

    JOIN_IN(false),

    IN_TREE(false),;

    /**
     * True only for IS_NULL and IS_NOT_NULL, which take no value to compare against.
     */
    private boolean isCanBeNull;

    public boolean isCanBeNull() {
        return isCanBeNull;
    }

    /**
     * The negation of isCanBeNull. For example, EQ returns true here and IS_NULL returns false.
     */
    public boolean isNotCanBeNull() {
        return !isCanBeNull;
    }

    QueryType(boolean isCanBeNull) {
        this.isCanBeNull = isCanBeNull;
    }

}
