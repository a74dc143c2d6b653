/*
 * Nine task kinds, codes 1 through 9, each with a label; fromType maps an integer back to its kind
 * through a map keyed by getCode.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TaskTypeEnum {
    GROUP_TASK(1, "组任务"),
    CUT_TASK(2, "裁切"),
    REA_QUESTION_NUM_TASK(3, "真实题号录入"),
    CUR_AUDIT_TASK(4, "裁切审核"),
    ENTERING_TASK(5, "录题"),
    ENTERING_AUDIT_TASK(6, "录题审核"),
    LABEL_TASK(7, "题目标注"),
    LABEL_AUDIT_TASK(8, "标注审核"),
    FINAL_AUDIT_TASK(9, ""),
    ;

    private Integer code;
    private String msg;

    TaskTypeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * fromType(4) gives CUR_AUDIT_TASK; an unknown code returns null.
     */
    public static TaskTypeEnum fromType(Integer type) {
        return TaskTypeEnum.Holder.MAP.get(type);
    }

    /**
     * Keys must be distinct: Collectors.toMap throws on a repeated code when Holder is first
     * initialised.
     */
    private static final class Holder {
        private static final Map<Integer, TaskTypeEnum> MAP =
                Arrays.stream(TaskTypeEnum.values()).collect(Collectors.toMap(TaskTypeEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
