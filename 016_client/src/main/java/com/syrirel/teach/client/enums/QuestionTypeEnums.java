/*
 * Enum tying each question type to an Integer code used in business data and to a display text. It
 * also offers a lookup from code back to constant.
 */
package com.syrirel.teach.client.enums;

import java.util.Arrays;
import java.util.Objects;

public enum QuestionTypeEnums {
    OBJECTIVE(1, "客观题"),
    SUBJECTIVE(2, "主观题");

    private final Integer typeInBus;
    private final String desc;

    QuestionTypeEnums(Integer typeInBus, String desc) {
        this.typeInBus = typeInBus;
        this.desc = desc;
    }

    public Integer getTypeInBus() {
        return typeInBus;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans all constants with Objects.equals. So 2 returns SUBJECTIVE, while null or an unknown
     * code such as 3 returns null instead of throwing.
     */
    public static QuestionTypeEnums parseByTypeInBus(Integer typeInBus) {
        return Arrays.stream(values()).filter(info -> Objects.equals(info.getTypeInBus(), typeInBus)).findAny().orElse(null);
    }
}
