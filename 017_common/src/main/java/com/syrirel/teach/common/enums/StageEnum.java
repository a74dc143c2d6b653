/*
 * Describes three school stages, each with an Integer rank and a String code holding the same six
 * digits. Separate static blocks build several LinkedHashMap and list lookups, all in declaration
 * order from 小学 to 高中.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 学段枚举
 */
public enum StageEnum {
    小学(120000, "120000"),
    初中(130000, "130000"),
    高中(140000, "140000");

    private Integer rank;

    private String code;

    //权重关系
    public static Map<Integer, String> map = new LinkedHashMap<Integer, String>();

    public static List<String> list = new ArrayList<>();

    static {
        for (StageEnum stage : values()) {
            map.put(stage.rank, stage.name());
            // map and list follow declaration order, so iterating either yields 小学, 初中, 高中.
            list.add(stage.name());
        }
    }

    //名称和编号都对应编号，多对一的关系
    public static Map<String, String> nameMap = new LinkedHashMap<String, String>();

    static {
        for (StageEnum stage : values()) {
            nameMap.put(stage.name(), String.valueOf(stage.rank));
            // Storing the rank under both the name and its own digits lets either form be
            // normalised: nameMap.get("初中") and nameMap.get("130000") both give "130000".
            nameMap.put(String.valueOf(stage.rank), String.valueOf(stage.rank));
        }
    }

    public static Map<String, String> codeMap = new LinkedHashMap<String, String>();

    static {
        for (StageEnum stage : values()) {
            // codeMap keys the String code, so codeMap.get("140000") gives 高中.
            codeMap.put(stage.code, stage.name());
        }
    }

    public static Map<String, Integer> nameCodeMap = new LinkedHashMap<String, Integer>();

    static {
        for (StageEnum stage : values()) {
            nameCodeMap.put(stage.name(), stage.rank);
        }
    }

    StageEnum(Integer rank, String code) {
        this.rank = rank;
        this.code = code;
    }
}
