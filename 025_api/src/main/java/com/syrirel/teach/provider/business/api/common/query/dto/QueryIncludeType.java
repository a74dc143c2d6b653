package com.syrirel.teach.provider.business.api.common.query.dto;

/**
 * Says whether several query conditions are joined with AND or with OR.
 */
public enum QueryIncludeType {

    /**
     * 多个条件之间的关系
     */
    AND,

    OR,
    ;
}
