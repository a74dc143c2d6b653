/*
 * Enumerates twelve three-subject combinations, each with an id from 1 to 12, a comma-separated
 * string of subject codes, and the matching subject names in the same order. A static block fills
 * maps between id and description and a description list. fromType looks a combination up by id
 * through a separate map, built the first time it is called.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum StudentSubjectEnum {
    /**
     * The codes are SubjectEnum.BASE_SUBJECT values, e.g. "100003" is 物理, and they are listed in
     * the same order as the names in the description.
     */
    PHYSICS_POLITICS_CHEMISTRY(1, "100003,100007,100004", "物理,政治,化学"),
    PHYSICS_POLITICS_BIOLOGY(2, "100003,100007,100005", "物理,政治,生物"),
    PHYSICS_POLITICS_GEOGRAPHY(3, "100003,100007,100008", "物理,政治,地理"),
    PHYSICS_BIOLOGY_CHEMISTRY(4, "100003,100005,100004", "物理,生物,化学"),
    PHYSICS_GEOGRAPHY_BIOLOGY(5, "100003,100008,100005", "物理,地理,生物"),
    PHYSICS_GEOGRAPHY_CHEMISTRY(6, "100003,100008,100004", "物理,地理,化学"),
    HISTORY_POLITICS_GEOGRAPHY(7, "100006,100007,100008", "历史,政治,地理"),
    HISTORY_POLITICS_BIOLOGY(8, "100006,100007,100005", "历史,政治,生物"),
    HISTORY_POLITICS_CHEMISTRY(9, "100006,100007,100004", "历史,政治,化学"),
    HISTORY_GEOGRAPHY_BIOLOGY(10, "100006,100008,100005", "历史,地理,生物"),
    HISTORY_GEOGRAPHY_CHEMISTRY(11, "100006,100008,100004", "历史,地理,化学"),
    HISTORY_BIOLOGY_CHEMISTRY(12, "100006,100005,100004", "历史,生物,化学"),

    ;

    private Integer id;
    private String code;
    private String desc;

    /**
     * k:id
     * v:描述
     */
    public static Map<Integer, String> idDescMap = new HashMap<>();

    /**
     * k:描述
     * v:id
     */
    public static Map<String, Integer> descIdMap = new HashMap<>();

    /**
     * 组合科目描述集合
     */
    public static List<String> descList = new ArrayList<>();

    StudentSubjectEnum(Integer id, String code, String desc) {
        this.id = id;
        this.code = code;
        this.desc = desc;
    }

    static {
        for (StudentSubjectEnum e : values()) {
            idDescMap.put(e.getId(), e.getDesc());
            // Keys are the exact description strings, so descIdMap.get("物理,化学,政治") returns null
            // even though "物理,政治,化学" gives 1.
            descIdMap.put(e.getDesc(), e.getId());
            descList.add(e.getDesc());
        }
    }

    public Integer id() {
        return id;
    }

    public String code() {
        return code;
    }

    public String desc() {
        return desc;
    }

    /**
     * Returns null for an id with no combination, such as 0 or 13.
     */
    public static StudentSubjectEnum fromType(Integer value) {
        return Holder.MAP.get(value);
    }

    private static final class Holder {
        /**
         * Collectors.toMap throws IllegalStateException on a repeated key, so a constant with a
         * duplicate id would make the first fromType call fail.
         */
        private static final Map<Integer, StudentSubjectEnum> MAP =
                Arrays.stream(StudentSubjectEnum.values()).collect(
                        Collectors.toMap(StudentSubjectEnum::getId, Function.identity()));
    }

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
