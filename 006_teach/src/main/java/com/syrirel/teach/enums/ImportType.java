/*
 * Enumerates the two import modes, each pairing a byte code (1 or 2) with a Chinese label read
 * through getters.
 */
package com.syrirel.teach.enums;

/**
 * 导入的方式
 *
 */
public enum ImportType {

    CONTINUE_IMPORT((byte) 1, "继续导入"),

    REIMPORT((byte) 2, "重新导入");

    private Byte code;
    private String desc;

    ImportType(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    ImportType() {
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
