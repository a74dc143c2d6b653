/*
 * Audit states, each with an integer code (1 pass, 2 reject, 3 pending) and a label. fromCode
 * resolves a code through a lazily built holder map.
 */
package com.syrirel.teach.commons.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum AuditStatusEnum {
    //1:审核通过
	//2:审核驳回
	//3:待审核
    AUDIT_PASS(1, "审核通过"),
    AUDIT_REJECT(2, "审核驳回"),
    TO_AUDIT(3, "待审核");

    private Integer code;

    private String msg;

    AuditStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private static final class Holder {
        private static final Map<Integer, AuditStatusEnum> MAP = Arrays.stream(AuditStatusEnum.values()).collect(Collectors.toMap(AuditStatusEnum::getCode, Function.identity()));
    }

    /**
     * An unknown code such as 4 yields null; a duplicate code added to the constants would make
     * the holder's map construction throw on the first call.
     */
    public static AuditStatusEnum fromCode(Integer code) {
        return Holder.MAP.get(code);
    }

    public Integer getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }
}
