/*
 * Labelling states, pending (1) or done (2), each with a label. fromCode resolves a stored code
 * through a holder map that is created on the first lookup.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  LabelStatusEnum {

    //1:待标注
    // 2:已标注
    TO_MARK(1, "待标注"),
    MARKED(2, "已标注");

    private Integer code;

    private String msg;

    LabelStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, LabelStatusEnum> MAP = Arrays.stream(LabelStatusEnum.values()).collect(Collectors.toMap(LabelStatusEnum::getCode, Function.identity()));
    }

    /**
     * Returns null for any code other than 1 or 2; a duplicate code among the constants would make
     * the first call fail.
     */
    public static LabelStatusEnum fromCode(Integer code) {
        return Holder.MAP.get(code);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }


}
