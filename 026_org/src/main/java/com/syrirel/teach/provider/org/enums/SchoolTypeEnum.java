/*
 * Resolves school type constants from string codes or Chinese labels through two static maps,
 * returning UN_KNOWN for null input.
 */
package com.syrirel.teach.provider.org.enums;

import com.syrirel.teach.util.PubUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SchoolTypeEnum {

    UN_KNOWN("0", "未知"),
    PRIMARY_SCHOOL("120000", "小学"),
    MIDDLE_SCHOOL("130000", "初中"),
    HIGH_SCHOOL("140000", "高中");

    /**
     * Codes are strings, so getByCode("130000") gives MIDDLE_SCHOOL, while an unlisted code such
     * as "150000" gives null.
     */
    public static SchoolTypeEnum getByCode(String code) {
        if (PubUtils.isNull(code)) {
            return map.get(UN_KNOWN.code);
        }
        return map.get(code);
    }

    public static SchoolTypeEnum getByName(String name) {
        if (PubUtils.isNull(name)) {
            return nameMap.get(UN_KNOWN.name);
        }
        return nameMap.get(name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    SchoolTypeEnum() {
    }

    SchoolTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;
    private String name;
    public static Map<String, SchoolTypeEnum> map = new LinkedHashMap<>();
    public static Map<String, SchoolTypeEnum> nameMap = new LinkedHashMap<>();

    static {
        // Fills both maps at class load, after their initializers above have run.
        for (SchoolTypeEnum school : values()) {
            map.put(school.getCode(), school);
            // Keyed by label: getByName("高中") gives HIGH_SCHOOL.
            nameMap.put(school.name, school);
        }
    }
}
