/*
 * Question classes, ordinary (1) or high quality (2), each with a label. fromCode resolves a
 * stored code through a map that a nested holder class creates on the first lookup.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  QuestionClassificationEnum {

    //1:普通试题
    //2:高质量题库试题
    ORDINARY(1, "普通试题"),
    HIGH_QUALITY(2, "高质量题库试题");

    private Integer code;

    private String msg;

    QuestionClassificationEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, QuestionClassificationEnum> MAP = Arrays.stream(QuestionClassificationEnum.values()).collect(Collectors.toMap(QuestionClassificationEnum::getCode, Function.identity()));
    }

    /**
     * Returns null for unmatched codes; a duplicate code added later would make the map
     * construction on the first call throw.
     */
    public static QuestionClassificationEnum fromCode(Integer code) {
        return Holder.MAP.get(code);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }


}
