/*
 * Maps the stored shelf state codes 0, 1 and 2 to their descriptions: not listed, listed and
 * removed.
 */
package com.syrirel.teach.enums;

/**
 *
 * @Classname ShangjiaState
 **/
public enum ShangjiaState {

    NOT_LISTED((byte)0, "未上架"),

    ON_THE_SHELF((byte)1, "已上架"),

    HAS_BEEN_REMOVED((byte)2, "已下架"),

    ;

    private Byte code;

    private String desc;

    /**
     * Returns null, not an empty string, for an unknown or null code, unlike the lookups in
     * EventType.
     */
    public static String getDesc(Byte code) {
        for (ShangjiaState shangjiaState : ShangjiaState.values()) {
            if (shangjiaState.getCode().equals(code)) {
                return shangjiaState.getDesc();
            }
        }
        return null;
    }

    ShangjiaState() {
    }

    ShangjiaState(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
