/*
 * Classifies the leading subject of a 3+1+2 choice. It reuses the physics and history codes from
 * SubjectEnum as type codes and adds a fixed code for students who have not yet chosen.
 */
package com.syrirel.teach.client.enums;

import java.util.Arrays;
import java.util.Objects;

/**
 * @desc 科目类型(物理类，历史类)
 *
 */

public enum SubjectTypeEnums {
    /**
     * 科目类型-物理类
     */
    PHYSICS_TYPE(SubjectEnum.PHYSICS.getCode(), "物理类"),
    /**
     * 科目类型-历史类
     */
    HISTORY_TYPE(SubjectEnum.HISTORY.getCode(), "历史类"),

    /**
     * 没有科目类型 ，未选科
     */
    NO_SUBJECT_TYPE("000000", "未选科");


    private final String type;

    private final String desc;


    SubjectTypeEnums(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the constant whose code equals the argument, or null for any other string or for
     * null.
     */
    public static SubjectTypeEnums parseType(String type) {
        return Arrays.stream(SubjectTypeEnums.values()).filter(info -> Objects.equals(info.getType(), type)).findAny().orElse(null);
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
