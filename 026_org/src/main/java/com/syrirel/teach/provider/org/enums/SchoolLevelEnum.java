/*
 * Maps school level codes and Chinese labels to constants through two static lookup maps, with
 * UN_KNOWN returned for null input.
 */
package com.syrirel.teach.provider.org.enums;

import com.syrirel.teach.util.PubUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SchoolLevelEnum {

    UN_KNOWN(0, "未知"),
    NATIONAL_IMPORTANT(1, "全国重点"),
    PROVINCES_IMPORTANT(2, "省重点"),
    CITY_IMPORTANT(3, "市重点"),
    AREA_IMPORTANT(4, "区重点"),
    XIAN_IMPORTANT(5, "县重点"),
    NORMAL(6, "正常");

    /**
     * getByCode(3) gives CITY_IMPORTANT; an unlisted code such as 9 gives null, not UN_KNOWN.
     */
    public static SchoolLevelEnum getByCode(Integer code) {
        if (PubUtils.isNull(code)) {
            return map.get(UN_KNOWN.code);
        }
        return map.get(code);
    }

    public static SchoolLevelEnum getByName(String name) {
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

    SchoolLevelEnum() {
    }

    SchoolLevelEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    private Integer code;
    private String name;
    public static Map<Integer, SchoolLevelEnum> map = new LinkedHashMap<>();
    public static Map<String, SchoolLevelEnum> nameMap = new LinkedHashMap<>();

    static {
        // Runs after the map initializers above it, so both maps exist before values() fills them.
        for (SchoolLevelEnum school : values()) {
            map.put(school.getCode(), school);
            // Keys on the label field, not Enum.name(), so getByName("正常") finds NORMAL.
            nameMap.put(school.name, school);
        }
    }
}
