/*
 * Pairs each shelf state with a string code and a label.
 */
package com.syrirel.teach.common.enums;

/**
 * @description: 课程上架状态
 */
public enum ShelfStatusEnum {
    /**
     * SHELF_ON has ordinal 0 but code "1", so persist getCode and never the ordinal.
     */
    SHELF_ON("1", "上架"),
    SHELF_OFF("0", "下架");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    ShelfStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
