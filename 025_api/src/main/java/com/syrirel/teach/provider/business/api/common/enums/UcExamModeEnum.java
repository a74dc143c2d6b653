/*
 * Maps the two exam-mode codes, 1 and 2, to their Chinese labels and back, using the same layout
 * as the exam-group enum: a static block fills the public maps and the label list, and fromType
 * looks a code up in a lazily built map.
 */
package com.syrirel.teach.provider.business.api.common.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum UcExamModeEnum {
    ARTS_SCIENCE_EXAM(1, "文理分科"),
    NEW_COLLEGE_EXAM(2, "新高考3+1+2");
    private Integer code;
    private String desc;

    public static Map<Integer, String> codeDescMap = new HashMap<>();
    public static Map<String, Integer> descCodeMap = new HashMap<>();
    /**
     * The list keeps declaration order, so index 0 holds ARTS_SCIENCE_EXAM's label and index 1
     * holds NEW_COLLEGE_EXAM's.
     */
    public static List<String> descList = new ArrayList<>();

    static {
        for (UcExamModeEnum e : UcExamModeEnum.values()) {
            codeDescMap.put(e.getCode(), e.getDesc());
            descCodeMap.put(e.getDesc(), e.getCode());
            descList.add(e.getDesc());
        }
    }

    UcExamModeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }

    public static UcExamModeEnum fromType(Integer value) {
        // Returns null for any code other than 1 or 2; for example, fromType(2) gives
        // NEW_COLLEGE_EXAM.
        return Holder.MAP.get(value);
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    private static final class Holder {
        private static final Map<Integer, UcExamModeEnum> MAP = Arrays.stream(UcExamModeEnum.values())
                .collect(Collectors.toMap(UcExamModeEnum::getCode, Function.identity()));
    }
}
