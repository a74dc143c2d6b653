/*
 * Twelve school grades, each with an integer rank from 1 to 12 and the same number as a string
 * code. Static lookup maps are built once at class load so callers can convert between rank, code
 * and constant name. Every map is a LinkedHashMap filled in declaration order, so iteration runs
 * from 一年级 to 高三.
 */
package com.syrirel.teach.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

// 年级
public enum BusinessGradeEnum {
    一年级(1,"1"),
    二年级(2,"2"),
    三年级(3,"3"),
    四年级(4,"4"),
    五年级(5,"5"),
    六年级(6,"6"),
    初一(7,"7"),
    初二(8,"8"),
    初三(9,"9"),
    高一(10,"10"),
    高二(11,"11"),
    高三(12,"12");
    private Integer rank;// 年级
    private String code;// 年级码

    /**
     * Static fields and blocks run in textual order after the enum constants are created, so each
     * block finds its map already allocated.
     */
    public static Map<Integer,BusinessGradeEnum> map = new LinkedHashMap<Integer,BusinessGradeEnum>();
    public static Map<String,BusinessGradeEnum> gradeMap = new LinkedHashMap<String,BusinessGradeEnum>();
    public static Map<Integer,String> rankMap = new LinkedHashMap<Integer,String>();
    public static Map<String,String> nameMap = new LinkedHashMap<String,String>();
    public static Map<String,Integer> nameCodeMap = new LinkedHashMap<String,Integer>();
    public static Map<Integer,String> codeNameMap = new LinkedHashMap<Integer,String>();
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            map.put(grade.rank, grade);
        }
    }
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            gradeMap.put(grade.code, grade);
        }
    }
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            rankMap.put(grade.rank, grade.code);
        }
    }
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            // nameMap accepts either the grade name or the rank as text and returns the rank as
            // text; for example, both 初一 and "7" map to "7".
            nameMap.put(grade.name(), String.valueOf(grade.rank));
            nameMap.put(String.valueOf(grade.rank),String.valueOf(grade.rank));
        }
    }
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            nameCodeMap.put(grade.name(), grade.rank);
        }
    }
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            codeNameMap.put(grade.rank, grade.name());
        }
    }
    /**
     * Keyed by the string code, so "10" gives 高一. This field must stay declared above its static
     * block, or the block would see null.
     */
    public static Map<String,String> stringCodeNameMap = new LinkedHashMap<String,String>();
    static {
        for(BusinessGradeEnum grade : BusinessGradeEnum.values()) {
            stringCodeNameMap.put(grade.code, grade.name());
        }
    }

    BusinessGradeEnum(Integer rank, String code) {
        this.rank = rank;
        this.code = code;
    }
}
