/*
 * Lists twelve school grades, each with an Integer rank from 1 to 12 and a two-digit code from
 * "01" to "12". There are no getters, so rank and code are read only through the public static
 * maps. The static block fills these maps in rank order, each a LinkedHashMap that keeps
 * declaration order.
 */
package com.syrirel.teach.provider.business.api.common.enums;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: UcGradeEnum 年级枚举
 */
public enum UcGradeEnum {

    一年级(1, "01"),
    二年级(2, "02"),
    三年级(3, "03"),
    四年级(4, "04"),
    五年级(5, "05"),
    六年级(6, "06"),
    初一(7, "07"),
    初二(8, "08"),
    初三(9, "09"),
    高一(10, "10"),
    高二(11, "11"),
    高三(12, "12");

    private Integer rank;
    private String code;

    public static Map<Integer, UcGradeEnum> map = new LinkedHashMap<>();
    public static List<String> list = new ArrayList<>();

    public static Map<String, UcGradeEnum> gradeMap = new LinkedHashMap<>();
    public static Map<Integer, String> rankMap = new LinkedHashMap<>();

    /**
     * 年级名称或序号 到 年级序号的映射
     */
    public static Map<String, String> nameMap = new LinkedHashMap<>();

    /**
     * 年级枚举
     */
    public static Map<Integer, String> rankNameMap = new LinkedHashMap<>();

    static {
        for (UcGradeEnum item : values()) {
            map.put(item.rank, item);
            list.add(item.name());
        }

        for (UcGradeEnum item: values()){
            gradeMap.put(item.code, item);
        }

        for (UcGradeEnum item : values()) {
            rankMap.put(item.rank, item.code);
        }

        for (UcGradeEnum item : values()) {
            nameMap.put(item.name(), String.valueOf(item.rank));
            // A grade can be looked up by name or by its rank as text: both "初一" and "7" map to
            // "7".
            nameMap.put(String.valueOf(item.rank), String.valueOf(item.rank));
        }

        for (UcGradeEnum item : values()) {
            rankNameMap.put(item.rank, item.name());
        }
    }

    UcGradeEnum(Integer rank, String code) {
        this.rank = rank;
        this.code = code;
    }
}
