/*
 * Two title kinds, PARENT_TITLE with code 1 and QUESTION_PREFIX with code 2, each with a label;
 * fromType maps a code back to its kind.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TitleTypeEnum {

    PARENT_TITLE(1, "父级标题"),
    QUESTION_PREFIX(2, "题目前缀")
    ;

    private Integer code;
    private String msg;

    TitleTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }


    private static final class Holder {
        private static final Map<Integer, TitleTypeEnum> MAP =
                Arrays.stream(TitleTypeEnum.values()).collect(Collectors.toMap(TitleTypeEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Uses the map Holder builds once from values(); fromType(2) gives QUESTION_PREFIX and any
     * unmatched code gives null.
     */
    public static TitleTypeEnum fromType(Integer type) {
        return TitleTypeEnum.Holder.MAP.get(type);
    }
}
