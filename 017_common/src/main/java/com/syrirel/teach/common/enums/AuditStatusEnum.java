/*
 * Pairs each audit state with a string code and a label.
 */
package com.syrirel.teach.common.enums;

/**
 * @description: 课程审核状态
 */
public enum AuditStatusEnum {
    /**
     * Store getCode rather than the ordinal: TO_AUDIT has ordinal 2 but code "3".
     */
    AUDIT_PASS("1", "审核通过"),
    AUDIT_REJECT("2", "审核驳回"),
    TO_AUDIT("3", "待审核");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    AuditStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
