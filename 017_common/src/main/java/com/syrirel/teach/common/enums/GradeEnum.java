/*
 * Lists school grades 一年级 to 高三, each with a rank from 1 to 12, a two-digit code from "01" to
 * "12", and its stage number: 120000, 130000 or 140000. The static block fills five LinkedHashMaps
 * and an ArrayList once all constants exist, so iteration follows grade order. map and gradeMap
 * return the constant by rank or code, rankMap and rankNameMap return its code or name by rank,
 * and list holds the names.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum GradeEnum {
    一年级(1, "01", 120000),
    二年级(2, "02", 120000),
    三年级(3, "03", 120000),
    四年级(4, "04", 120000),
    五年级(5, "05", 120000),
    六年级(6, "06", 120000),
    初一(7, "07", 130000),
    初二(8, "08", 130000),
    初三(9, "09", 130000),
    高一(10, "10", 140000),
    高二(11, "11", 140000),
    高三(12, "12", 140000),;

    private Integer rank;
    private String code;
    private Integer stageId;
    public static Map<Integer, GradeEnum> map = new LinkedHashMap<>();
    public static List<String> list = new ArrayList<>();
    public static Map<String, GradeEnum> gradeMap = new LinkedHashMap<>();
    public static Map<Integer, String> rankMap = new LinkedHashMap<>();
    public static Map<String, String> nameMap = new LinkedHashMap<String, String>();
    public static Map<Integer, String> rankNameMap = new LinkedHashMap<Integer, String>();

    static {
        for (GradeEnum gradeEnum : values()) {
            map.put(gradeEnum.rank, gradeEnum);
            list.add(gradeEnum.name());
        }

        for (GradeEnum gradeEnum : values()) {
            gradeMap.put(gradeEnum.code, gradeEnum);
        }

        for (GradeEnum gradeEnum : values()) {
            rankMap.put(gradeEnum.rank, gradeEnum.code);
        }

        /**
         * 年级名称和序号都映射到序号
         */
        for (GradeEnum gradeEnum : values()) {
            // Normalises either spelling to the rank string: "初一" and "7" both map to "7", giving
            // 24 entries.
            nameMap.put(gradeEnum.name(), String.valueOf(gradeEnum.rank));
            nameMap.put(String.valueOf(gradeEnum.rank), String.valueOf(gradeEnum.rank));

        }

        for (GradeEnum gradeEnum : values()) {
            rankNameMap.put(gradeEnum.rank, gradeEnum.name());
        }
    }


    GradeEnum(Integer rank, String code, Integer stageId) {
        this.rank = rank;
        this.code = code;
        this.stageId = stageId;
    }

    public Integer getRank() {
        return rank;
    }

    public String getCode() {
        return code;
    }

    public Integer getStageId() {
        return stageId;
    }
}
