/*
 * Four packaging modes, each an integer code with a label; fromType looks a code up in a map built
 * from values() keyed by getCode, e.g. fromType(3) gives TEMPLATE.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum QuestionPackageTypeEnum {

    PACKAGE(1, "题包模版化"),
    GROUP(2, "分组模版化"),
    TEMPLATE(3, "模版模版化"),
    COORDINATE(4,"坐标模版化"),
    ;

    private Integer code;
    private String msg;

    QuestionPackageTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static QuestionPackageTypeEnum fromType(Integer type) {
        return QuestionPackageTypeEnum.Holder.MAP.get(type);
    }

    /**
     * The nested class delays building the map until its first use; Collectors.toMap rejects
     * duplicate keys, so two constants sharing a code would make that first lookup fail.
     */
    private static final class Holder {
        private static final Map<Integer, QuestionPackageTypeEnum> MAP =
                Arrays.stream(QuestionPackageTypeEnum.values()).collect(Collectors.toMap(QuestionPackageTypeEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
