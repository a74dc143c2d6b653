/*
 * Maps each user identity to a numeric code and a display text, and looks a code back up through a
 * lookup map that is built lazily; the codes do not follow declaration order.
 */
package com.syrirel.teach.util.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @Description: 用户身份枚举类，标识用户身份
 */

public enum IdentityTypeEnum {
    STUDENT(1,"学生"),
    TEACHER(2,"教师"),
    PARENT(3,"家长"),
    OPERATOR(7,"运营人员"),
    RESEARCHER(9,"教研"),
    BUREAU(10,"教育局"),
    ZKHY(6,"示例科技");
    private Integer code;
    private String desc;
    IdentityTypeEnum( Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    private static final class Holder {
        /**
         * The map is built on the first fromType call. toMap would throw IllegalStateException if
         * two constants shared a code. fromType returns null for a null or unknown code, such as
         * 4.
         */
        private static final Map<Integer, IdentityTypeEnum> MAP = Arrays.stream(IdentityTypeEnum.values()).collect(Collectors.toMap(IdentityTypeEnum::getCode, Function.identity()));
    }
    public static IdentityTypeEnum fromType(Integer value) {
        return Holder.MAP.get(value);
    }
}
