/*
 * Maps the four exam-group codes, 1 to 4, to their Chinese labels and back. A static block fills
 * the public lookup maps and the label list in declaration order, and fromType resolves a code
 * through a map that is built lazily.
 */
package com.syrirel.teach.provider.business.api.common.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum UcExamGroupEnum {
    ARTS(1, "文科"),
    SCIENCE(2, "理科"),
    PHYSICS(3, "（3+1+2）物理"),
    HISTORY(4, "（3+1+2）历史");
    private Integer code;
    private String desc;

    public static Map<Integer, String> codeDescMap = new HashMap<>();
    public static Map<String, Integer> descCodeMap = new HashMap<>();

    public static List<String> descList = new ArrayList<>();

    static {
        // The enum constants are created before this block runs, so values() already holds all
        // four of them here.
        for (UcExamGroupEnum e : UcExamGroupEnum.values()) {
            codeDescMap.put(e.getCode(), e.getDesc());
            descCodeMap.put(e.getDesc(), e.getCode());
            descList.add(e.getDesc());
        }
    }

    UcExamGroupEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }

    public static UcExamGroupEnum fromType(Integer value) {
        // Returns null for any code outside 1 to 4; for example, fromType(3) gives PHYSICS.
        return Holder.MAP.get(value);
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    private static final class Holder {
        /**
         * This map is built on the first fromType call; toMap would throw IllegalStateException if
         * two constants shared a code.
         */
        private static final Map<Integer, UcExamGroupEnum> MAP = Arrays.stream(UcExamGroupEnum.values())
                .collect(Collectors.toMap(UcExamGroupEnum::getCode, Function.identity()));
    }
}
