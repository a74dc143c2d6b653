/*
 * Holds the fixed list of twelve three-subject combinations, each with a numeric id, a
 * comma-joined subject code string and a comma-joined Chinese label. A static block fills three
 * public lookup tables once the constants exist. A lazily built private holder map serves id
 * lookups through fromType.
 */
package com.syrirel.teach.provider.business.api.common.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 学生选科类型
 */
public enum UcStudentSubjectEnum {
        /**
         * Ids run 1 to 12 and must stay unique, because the holder map throws on duplicate keys.
         * The first code in each string is shared by ids 1–6, and a different one by ids 7–12.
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
         * These maps and the list are public and mutable, so callers can change them. descIdMap
         * assumes each label is unique, or a later constant would overwrite an earlier one.
         */
        public static Map<Integer, String> idDescMap = new HashMap<>();
        public static Map<String, Integer> descIdMap = new HashMap<>();
        public static List<String> descList = new ArrayList<>();
        static {
                // values() returns the constants in declaration order, so descList starts with the
                // label of id 1 and ends with the label of id 12.
                for (UcStudentSubjectEnum cellSigll : UcStudentSubjectEnum.values()) {
                        idDescMap.put(cellSigll.getId(), cellSigll.getDesc());
                        descIdMap.put(cellSigll.getDesc(), cellSigll.getId());
                        descList.add(cellSigll.getDesc());
                }
        }

        UcStudentSubjectEnum(Integer id, String code, String desc) {
                this.id = id;
                this.code = code;
                this.desc = desc;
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
         * Returns null for an unknown or null id, since HashMap.get returns null in both cases.
         * For example, fromType(4) returns PHYSICS_BIOLOGY_CHEMISTRY.
         */
        public static UcStudentSubjectEnum fromType(Integer type) {
                return Holder.MAP.get(type);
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

        /**
         * The nested class is only loaded on the first fromType call, so MAP is built once and
         * only when it is needed.
         */
        private static final class Holder {
                private static final Map<Integer, UcStudentSubjectEnum> MAP = Arrays.stream(values()).collect(Collectors.toMap(UcStudentSubjectEnum::getId, Function.identity()));
        }
}
