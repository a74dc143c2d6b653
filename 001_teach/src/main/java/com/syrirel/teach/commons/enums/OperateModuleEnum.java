/*
 * Operated modules with integer codes 1 to 3 and display labels. fromType maps a code back to its
 * constant through a map that a nested holder builds once, when first used.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  OperateModuleEnum {

    // 1:题目管理
    // 2:题包模块
    // 3:卷库录入试卷
    QUESTION_MANAGE(1, "题目管理"),
    PACKAGE(2, "题包模块"),
    PAPER_INPUT_PAPER(3, "卷库录入试卷");

    private Integer code;

    private String msg;

    OperateModuleEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, OperateModuleEnum> MAP = Arrays.stream(OperateModuleEnum.values()).collect(Collectors.toMap(OperateModuleEnum::getCode, Function.identity()));
    }

    /**
     * Example: fromType(3) gives PAPER_INPUT_PAPER, while fromType(4) gives null.
     */
    public static OperateModuleEnum fromType(Integer type) {
        return Holder.MAP.get(type);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }
}
