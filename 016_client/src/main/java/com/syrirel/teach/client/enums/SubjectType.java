/*
 * Enum of three subject scopes coded 1 to 3, each with a display text. It adds a reverse lookup
 * from code to constant.
 */
package com.syrirel.teach.client.enums;

import java.util.Arrays;
import java.util.Objects;

public enum SubjectType {
    TOTAL(1, "总分"),
    COMPREHENSIVE(2, "组合科目"),
    SINGLE(3, "单科");

    private final Integer type;
    private final String desc;

    SubjectType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan using Objects.equals. For example, parseCode(3) gives SINGLE, while null or an
     * unmatched code gives null rather than an exception.
     */
    public static SubjectType parseCode(Integer type) {
        return Arrays.stream(values()).filter(info -> Objects.equals(info.getType(), type)).findAny().orElse(null);
    }
}
