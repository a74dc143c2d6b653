/*
 * Thirty class numbers, each with an integer rank from 1 to 30 and a two-digit, zero-padded string
 * code. LinkedHashMaps are built in declaration order at class load so a class can be looked up by
 * rank, by code or by name.
 */
package com.syrirel.teach.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ClassesEnum {
    一班(1,"01"),
    二班(2,"02"),
    三班(3,"03"),
    四班(4,"04"),
    五班(5,"05"),
    六班(6,"06"),
    七班(7,"07"),
    八班(8,"08"),
    九班(9,"09"),
    十班(10,"10"),
    十一班(11,"11"),
    十二班(12,"12"),
    十三班(13,"13"),
    十四班(14,"14"),
    十五班(15,"15"),
    十六班(16,"16"),
    十七班(17,"17"),
    十八班(18,"18"),
    十九班(19,"19"),
    二十班(20,"20"),
    二十一班(21,"21"),
    二十二班(22,"22"),
    二十三班(23,"23"),
    二十四班(24,"24"),
    二十五班(25,"25"),
    二十六班(26,"26"),
    二十七班(27,"27"),
    二十八班(28,"28"),
    二十九班(29,"29"),
    三十班(30,"30");
    private Integer rank;// 班级
    private String code;// 班级

    public static Map<Integer,ClassesEnum> map = new LinkedHashMap<Integer,ClassesEnum>();
    public static Map<Integer,String> rankMap = new LinkedHashMap<Integer,String>();
    /**
     * Keyed by the padded code, so "05" gives 五班 while "5" returns null.
     */
    public static Map<String,ClassesEnum> gradeMap = new LinkedHashMap<String,ClassesEnum>();
    public static Map<String,String> nameMap = new LinkedHashMap<String,String>();

    static {
        for(ClassesEnum grade : ClassesEnum.values()) {
            map.put(grade.rank, grade);
        }
    }
    static {
        for(ClassesEnum grade : ClassesEnum.values()) {
            rankMap.put(grade.rank, grade.code);
        }
    }
    static {
        for(ClassesEnum grade : ClassesEnum.values()) {
            gradeMap.put(grade.code, grade);
        }
    }
    static {
        for(ClassesEnum grade : ClassesEnum.values()) {
            // nameMap takes either the class name or the unpadded rank as text and returns the
            // unpadded rank. For example, 十二班 and "12" both give "12", while "05" is not a key.
            nameMap.put(grade.name(), String.valueOf(grade.rank));
            nameMap.put(String.valueOf(grade.rank),String.valueOf(grade.rank));
        }
    }

    ClassesEnum(Integer rank, String code) {
        this.rank = rank;
        this.code = code;
    }
}
