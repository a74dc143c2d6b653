/*
 * Gives each platform a four-digit code from "1000" to "1005". Three static blocks, run in textual
 * order, build lists and lookup maps in both directions between codes and constant names.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台枚举
 */
public enum PlatFormEnum {
    课后四点半("1000"),
    百校联盟("1001"),
    用户中心("1002"),
    智慧作业("1003"),
    题库("1004"),
    题库管理后台("1005");


    private String value;

    public String getValue() {
        return value;
    }

    PlatFormEnum(String value) {
        this.value = value;
    }

    /**
     * list and nameList are filled in the same loop, so list.get(i) and nameList.get(i) describe
     * the same platform, in declaration order.
     */
    public static List<String> list = new ArrayList<String>();
    public static List<String> nameList = new ArrayList<String>();


    static {
        for (PlatFormEnum platForm : values()) {
            list.add(platForm.getValue());
            nameList.add(platForm.name());
        }
    }

    /**
     * map turns a code into a name, e.g. "1002" gives 用户中心, and nameMap does the reverse; each
     * field must stay declared above the static block that fills it.
     */
    public static Map<String, String> map = new HashMap<>();
    public static Map<String, String> nameMap = new HashMap<>();

    static {
        for (PlatFormEnum platForm : values()) {
            map.put(platForm.getValue(), platForm.name());
        }
    }

    static {
        for (PlatFormEnum platForm : values()) {
            nameMap.put(platForm.name(), platForm.getValue());
        }
    }

}
