/*
 * Records how many application choices a user filled in, none (0), the first only (1), or first
 * and second (2), and converts stored codes back to constants.
 */
package com.syrirel.teach.client.enums;

import java.util.Arrays;
import java.util.Objects;

/**
 * 用户填报志愿类型
 *
 */
public enum VolunteerTypeEnums {
    /**
     * 只填写第一志愿
     */
    FIRST_VOLUNTEER(1,"第一志愿"),
    /**
     * 填写第一志愿和第二志愿
     */
    FIRST_SECOND_VOLUNTEER(2,"第一志愿+第二志愿"),
    /**
     * 未填写志愿
     */
    NONE(0,"未填写志愿");

    private Integer volunteerType;
    private String desc;

    VolunteerTypeEnums(Integer volunteerType, String desc) {
        this.volunteerType = volunteerType;
        this.desc = desc;
    }

    public Integer getVolunteerType() {
        return volunteerType;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matches with Objects.equals across all constants; an unmatched or null code yields null.
     */
    public static VolunteerTypeEnums parseCode(Integer type) {
        return Arrays.stream(values()).filter(info -> Objects.equals(info.getVolunteerType(), type)).findAny().orElse(null);
    }
}
