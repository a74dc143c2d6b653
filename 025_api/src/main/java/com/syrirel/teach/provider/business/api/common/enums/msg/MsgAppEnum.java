/*
 * Lists three message target applications, each with an integer code, a Chinese display name and a
 * string value equal to its constant name. A static block indexes the constants by code so that
 * getByCode can resolve them.
 */
package com.syrirel.teach.provider.business.api.common.enums.msg;

import java.util.HashMap;
import java.util.Map;

public enum MsgAppEnum {

        YJ_TEACHER(1, "阅卷教师端", "YJ_TEACHER"),
        YJ_PARENT(2, "阅卷家长端", "YJ_PARENT"),
        YJ_STUDENT(3, "阅卷学生端", "YJ_STUDENT"),
        ;

        private Integer code;

        private String name;

        private String value;

        /**
         * Filled once by the static block below. Codes 1–3 are distinct, so no constant overwrites
         * another.
         */
        private static Map<Integer, MsgAppEnum> map = new HashMap<>();

        static {
                for (MsgAppEnum msgAppEnum : MsgAppEnum.values()) {
                        map.put(msgAppEnum.getCode(), msgAppEnum);
                }
        }

        /**
         * Returns null for an unknown or null code. There is no fallback, so callers must check
         * the result.
         */
        public static MsgAppEnum getByCode(Integer code) {
                return map.get(code);
        }

        MsgAppEnum(Integer code, String name, String value) {
                this.code = code;
                this.name = name;
                this.value = value;
        }

        public Integer getCode() {
                return code;
        }

        public String getName() {
                return name;
        }

        public String getValue() {
                return value;
        }
}
