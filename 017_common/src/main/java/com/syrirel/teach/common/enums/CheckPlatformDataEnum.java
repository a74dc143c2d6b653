/*
 * Groups three review-related enums: the review type, the review status and the kind of data under
 * review. Each enum pairs a string value, starting at "0", with a Chinese name. At class load,
 * each one fills a static map from value to name and a list of names in declaration order.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台管理枚举类
 *
 */

public class CheckPlatformDataEnum {
    // 审核类型
    public enum CHECK_TYPE {
        ADD("0", "新增实体"),
        UPDATE("1", "已有实体，变更属性");
        private String value;
        private String name;
        /**
         * list holds names, not values; map turns a stored value such as "1" into its name
         * 已有实体，变更属性.
         */
        public static List<String> list = new ArrayList<String>();
        public static Map<String, String> map = new HashMap<>();
        static {
            for (CHECK_TYPE checkType : CHECK_TYPE.values()) {
                map.put(checkType.value, checkType.name);
                list.add(checkType.name);
            }
        }
        public String getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
        CHECK_TYPE(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    // 审核状态
    public enum CHECK_STATUS {
        PENDING("0", "待审核"),
        PASSED("1", "审核通过"),
        REJECTED("2", "审核驳回");
        private String value;
        private String name;
        public static List<String> list = new ArrayList<String>();
        /**
         * map is a HashMap, so iterate list when order matters. map.get returns null for a value
         * that is not declared, such as "3".
         */
        public static Map<String, String> map = new HashMap<>();
        static {
            for (CheckPlatformDataEnum.CHECK_STATUS checkStatus : CheckPlatformDataEnum.CHECK_STATUS.values()) {
                map.put(checkStatus.value, checkStatus.name);
                list.add(checkStatus.name);
            }
        }
        public String getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
        CHECK_STATUS(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    // 审核数据类型
    public enum CHECK_DATA_TYPE {
        SCHOOL("0", "学校"),
        TEACHER("1", "教师"),
        STUDENT("2", "学生");
        private String value;
        private String name;
        public static List<String> list = new ArrayList<String>();
        /**
         * Same layout as the other two enums: map.get("2") gives 学生, and list is [学校, 教师, 学生].
         */
        public static Map<String, String> map = new HashMap<>();
        static {
            for (CheckPlatformDataEnum.CHECK_DATA_TYPE checkDataType : CheckPlatformDataEnum.CHECK_DATA_TYPE.values()) {
                map.put(checkDataType.value, checkDataType.name);
                list.add(checkDataType.name);
            }
        }
        public String getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
        CHECK_DATA_TYPE(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }
}
