/*
 * Names six platforms with four-digit string codes "1000" to "1005". Its static block fills public
 * lists and maps of codes and names once all constants exist.
 */
package com.syrirel.teach.provider.business.api.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum UcPlatFormEnum {


    课后四点半("1000"),
    百校联盟("1001"),
    用户中心("1002"),
    智慧作业("1003"),
    题库("1004"),
    TIKU_BACK("1005"),

    ;
    private String value;

    public static List<String> list = new ArrayList<>();
    public static List<String> nameList = new ArrayList<>();
    public static Map<String, String> map = new HashMap<>();
    public static Map<String, String> nameMap = new HashMap<>();

    static {
        for (UcPlatFormEnum item : values()) {
            list.add(item.getValue());
            nameList.add(item.name());
        }

        for (UcPlatFormEnum item : values()) {
            // map turns a code into a constant name, e.g. "1002" into "用户中心"; nameMap does the
            // reverse.
            map.put(item.getValue(), item.name());
        }

        for (UcPlatFormEnum item : values()) {
            nameMap.put(item.name(), item.getValue());
        }
    }

    public String getValue() {
        return value;
    }

    UcPlatFormEnum(String value) {
        this.value = value;
    }
}
