/*
 * Stand-in for the Quick BI embedding library com.syrirel.common.quickbi (the maker's library, not in this
 * repository and not on a registry): how a report filter compares its column with the value.
 */
package com.syrirel.common.quickbi.enums;

/**
 * 报表过滤条件的比较方式
 */
public enum BIOperateEnum {

    EQUAL("eq"),
    IN("in");

    private final String code;

    BIOperateEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
