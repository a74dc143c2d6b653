/*
 * Resolves school nature constants from an integer code or Chinese label through two static maps,
 * falling back to UN_KNOWN when the input is null.
 */
package com.syrirel.teach.provider.org.enums;

import com.syrirel.teach.util.PubUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SchoolNatureEnum {

    UN_KNOWN(0, "未知"),
    GONG_BAN(1, "公办"),
    MIN_BAN(2, "民办"),
    SI_LI(3, "私立");

    /**
     * getByCode(2) gives MIN_BAN; codes outside 0 to 3 give null.
     */
    public static SchoolNatureEnum getByCode(Integer code) {
        if (PubUtils.isNull(code)) {
            return map.get(UN_KNOWN.code);
        }
        return map.get(code);
    }

    public static SchoolNatureEnum getByName(String name) {
        if (PubUtils.isNull(name)) {
            return nameMap.get(UN_KNOWN.name);
        }
        return nameMap.get(name);
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    SchoolNatureEnum() {
    }

    SchoolNatureEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    private Integer code;
    private String name;
    public static Map<Integer, SchoolNatureEnum> map = new LinkedHashMap<>();
    public static Map<String, SchoolNatureEnum> nameMap = new LinkedHashMap<>();

    static {
        // The map initializers run before this block in textual order, so both maps exist when the
        // loop fills them from values().
        for (SchoolNatureEnum school : values()) {
            map.put(school.getCode(), school);
            // Keyed by label: getByName("公办") gives GONG_BAN.
            nameMap.put(school.name, school);
        }
    }
}
