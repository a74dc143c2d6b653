/*
 * Two class types with integer codes 1 and 2 and Chinese names. One static block fills a
 * code-to-constant map, a name list and a name-to-code map, so callers can convert in either
 * direction.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum ClassesTypeEnum {
    NATURAL_CLASS(1,"行政班"),
    TEACHING_CLASS(2,"教学班");
    private Integer code;// 班级类型码
    private String name;// 班级类型名
    public static Map<Integer,ClassesTypeEnum> map = new LinkedHashMap<Integer,ClassesTypeEnum>();
    public static List<String> nameList = new ArrayList<String>();
    public static Map<String, Integer> nameMap = new HashMap<>();

    static {
        for(ClassesTypeEnum school : ClassesTypeEnum.values()) {
            map.put(school.getCode(), school);
            nameList.add(school.getName());
            nameMap.put(school.getName(), school.getCode());
        }
    }

    ClassesTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns null for any code other than 1 or 2, including null, because a LinkedHashMap lookup
     * of an absent key yields null.
     */
    public static ClassesTypeEnum getByCode(Integer code) {
        return map.get(code);
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
