/*
 * Organization types, each with a numeric code and a display name: platform 0, education bureau 1,
 * school 2.
 */
package com.syrirel.teach.util.enums;

/**
 * 机构类型
 */
public enum OrgTypeEnum {

    ZKHY(0, "平台"),
    BUREAU(1, "教育局"),
    SCHOOL(2, "学校");

    private Integer code;
    private String name;

    OrgTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
