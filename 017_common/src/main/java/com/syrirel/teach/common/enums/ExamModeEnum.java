/*
 * Exam modes as integer codes with Chinese descriptions. The static block populates the public
 * code, description and list tables. fromType maps a code to its constant through a holder map
 * built on first use.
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
 * @Description: 考试模式
 */
public enum ExamModeEnum {

    /**
     * 文理分科
     */
    ARTS_SCIENCE_EXAM(1, "文理分科"),
    /**
     * 新高考3+1+2
     */
    NEW_COLLEGE_EXAM(2, "新高考3+1+2");

    private Integer code;
    private String desc;

    public static Map<Integer, String> codeDescMap = new HashMap<>();
    public static Map<String, Integer> descCodeMap = new HashMap<>();
    public static List<String> descList = new ArrayList<>();
    
    static {
        // Enum constants are constructed before this static block, so the loop sees both modes;
        // descCodeMap.get("文理分科") returns 1, and descList keeps declaration order.
        for (ExamModeEnum e : ExamModeEnum.values()){
            codeDescMap.put(e.getCode(), e.getDesc());
            descCodeMap.put(e.getDesc(), e.getCode());
            descList.add(e.getDesc());
        }
    }

    ExamModeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }

    public static ExamModeEnum fromType(Integer value) {
        return Holder.MAP.get(value);
    }

    private static final class Holder {
        /**
         * Collectors.toMap throws IllegalStateException if two constants share a code, and this
         * would surface on the first fromType call; fromType(2) returns NEW_COLLEGE_EXAM.
         */
        private static final Map<Integer, ExamModeEnum> MAP = Arrays.stream(ExamModeEnum
                .values()).collect(Collectors.toMap(ExamModeEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
