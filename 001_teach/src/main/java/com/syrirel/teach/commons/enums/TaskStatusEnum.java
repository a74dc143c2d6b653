/*
 * Six task states with codes 1 to 6 and labels; fromType resolves a code through a map keyed by
 * getCode that Holder builds on first use.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TaskStatusEnum {
    NOT_BEGIN(1, "未开始"),
    PENDING(2, "待处理"),
    BEING_PROCESSED(3, "处理中"),
    FINISH(4, "已完成"),
    STOP(5, "已暂停"),
    CANAEL(6, "已取消");

    private Integer code;
    private String msg;

    TaskStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * fromType(6) gives CANAEL; codes outside 1 to 6 return null rather than throwing.
     */
    public static TaskStatusEnum fromType(Integer type) {
        return TaskStatusEnum.Holder.MAP.get(type);
    }

    private static final class Holder {
        private static final Map<Integer, TaskStatusEnum> MAP =
                Arrays.stream(TaskStatusEnum.values()).collect(Collectors.toMap(TaskStatusEnum::getCode, Function.identity()));
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
