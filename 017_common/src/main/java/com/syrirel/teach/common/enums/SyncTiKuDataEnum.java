/*
 * Holds one nested enum of sync data types, each with a one-character code and a label, plus a
 * list of labels and a code-to-label map, both filled when the nested enum initialises.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步题库相关枚举
 */
public class SyncTiKuDataEnum {

    /**
     * 同步数据类型
     */
    public enum SYNC_DATA_TYPE {
        SCHOOL("0", "学校"),
        TEACHER("1", "教师"),
        ORG_USER("2", "局端用户"),
       ;
        private String value;
        /**
         * This label field is separate from name(): SCHOOL.getName() gives 学校 while SCHOOL.name()
         * gives "SCHOOL".
         */
        private String name;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        SYNC_DATA_TYPE(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public static List<String> list = new ArrayList<>();

        static {
            for (SYNC_DATA_TYPE dataType : values()) {
                list.add(dataType.name);
            }
        }


        public static Map<String, String> map = new HashMap<>();

        static {
            for (SYNC_DATA_TYPE dataType : values()) {
                // map.get("2") gives 局端用户; list holds the labels, not the codes.
                map.put(dataType.value, dataType.name);
            }
        }
    }
}
