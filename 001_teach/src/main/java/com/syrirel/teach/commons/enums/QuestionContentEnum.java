/*
 * Parts of a question's content, keyed by lowercase strings identical to the constant names, each
 * with a display label. fromType resolves a key through a holder map built once on the first call,
 * and the match is exact and case-sensitive.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  QuestionContentEnum {
   //stem:题干
	//option:选项
	//answer:答案
	//parsing:解题步骤
	//analysis:解题思路
	//clickeye:点睛
    stem("stem", "题干"),
    option("option", "选项"),
    answer("answer", "答案"),
    parsing("parsing", "解题步骤"),
    analysis("analysis", "解题思路"),
    clickeye("clickeye", "点睛");

    private String code;

    private String msg;

    QuestionContentEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<String, QuestionContentEnum> MAP = Arrays.stream(QuestionContentEnum.values()).collect(Collectors.toMap(QuestionContentEnum::getCode, Function.identity()));
    }

    /**
     * Example: fromType("stem") gives stem, but fromType("Stem") or fromType("stem ") returns null
     * because no trimming or case folding is done.
     */
    public static QuestionContentEnum fromType(String type) {
        return Holder.MAP.get(type);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
