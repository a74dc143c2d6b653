/*
 * Error levels, each a fixed numeric code with a description, which getErrorTypeByCode maps back
 * from a code to its constant.
 */
package com.syrirel.teach.commons.enums;

import java.util.stream.Stream;

/**
 * 错误类型（错误级别）
 * 决定异常的日志级别；code 随失败响应一起返回（RestResponse.errorTypeCode）。
 */
public enum ErrorType {

    BUSINESS_ERROR(1, "业务错误"),
    BUSINESS_INFO(2, "业务提示"),
    BUSINESS_WARN(3, "业务警告"),
    SYSTEM_ERROR(4, "系统错误"),
    LABEL_SYSTEM_ERROR(5, "标签系统错误"),
    PLATFORM_DATA_ERROR(6, "平台数据错误"),
    ;

    private Integer code;

    private String desc;

    ErrorType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 按 code 查找错误类型，找不到时返回 null
     */
    public static ErrorType getErrorTypeByCode(Integer code) {
        // Scans all six constants; their codes 1 to 6 are distinct, so at most one matches, and a
        // null or unknown code such as 7 gives null.
        return Stream.of(values()).filter(t -> t.code.equals(code)).findAny().orElse(null);
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
