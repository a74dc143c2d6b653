/*
 * Defines the scope a statistic covers, from class (1) through school (2) to area (3), and
 * resolves stored integer codes back to constants.
 */
package com.syrirel.teach.client.enums;

import java.util.Arrays;
import java.util.Objects;

/**
 * @desc 班级区域类型
 *
 */

public enum RegionTypeEnums {

    /**
     * 班级区域类型-1：班级
     */
    CLASS(1, "班级"),
    /**
     * 班级区域类型-2：学校
     */
    SCHOOL(2, "学校"),
    /**
     * 班级区域类型-3：区域
     */
    AREA(3, "区域");

    private final Integer type;
    private final String desc;

    RegionTypeEnums(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    /**
     * Compares with Objects.equals, so an unknown code or null yields null rather than an
     * exception.
     */
    public static RegionTypeEnums parseType(Integer type){
        return Arrays.stream(RegionTypeEnums.values()).filter(info-> Objects.equals(info.getType(),type)).findAny().orElse(null);
    }
    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
