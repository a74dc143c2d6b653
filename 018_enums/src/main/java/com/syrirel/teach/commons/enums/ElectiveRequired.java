/*
 * Maps optional and required questions to byte codes 0 and 1 with Chinese labels, and exposes each
 * code and description through a getter.
 */
package com.syrirel.teach.commons.enums;

public enum ElectiveRequired {
    ELECTIVE((byte) 0, "选做题"),
    REQUIRED((byte) 1, "必做题");

    private byte code;
    private String desc;

    ElectiveRequired(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    ElectiveRequired() {
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
