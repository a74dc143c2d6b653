/*
 * Exam categories keyed by an integer code and a Chinese description. A static block fills three
 * public lookup tables once all constants exist: code to description, description to code, and
 * descriptions in declaration order. fromType resolves a code to its constant through a map built
 * lazily.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @Description: 考试类别
 */
public enum ExamGroupEnum {
    /**
     * 文科
     */
    ARTS(1, "文科"),
    /**
     * 理科
     */
    SCIENCE(2, "理科"),
    /**
     * （3+1+2）物理
     */
    PHYSICS(3, "（3+1+2）物理"),
    /**
     * （3+1+2）历史
     */
    HISTORY(4, "（3+1+2）历史");

    private Integer code;
    private String desc;

    public static Map<Integer, String> codeDescMap = new HashMap<>();
    public static Map<String, Integer> descCodeMap = new HashMap<>();
    public static List<String> descList = new ArrayList<>();
    
    
    static {
        // Runs after every constant has been constructed, so values() holds all four; for example,
        // codeDescMap.get(3) yields "（3+1+2）物理".
        for (ExamGroupEnum e : ExamGroupEnum.values()){
            codeDescMap.put(e.getCode(), e.getDesc());
            descCodeMap.put(e.getDesc(), e.getCode());
            descList.add(e.getDesc());
        }
    }

    ExamGroupEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }

    /**
     * The first call triggers Holder's initialization, which builds the code-to-constant map; a
     * code with no constant, such as 5, returns null.
     */
    public static ExamGroupEnum fromType(Integer value) {
        return Holder.MAP.get(value);
    }

    private static final class Holder {
        private static final Map<Integer, ExamGroupEnum> MAP = Arrays.stream(ExamGroupEnum
                .values()).collect(Collectors.toMap(ExamGroupEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
