/*
 * Turns a stored shelf state into a display state. getCode splits the stored not-listed state by
 * whether the scheme has any exams in a per-scheme count map, and getDesc turns the resulting
 * display code into text.
 */
package com.syrirel.teach.enums;

import java.util.Map;
import java.util.Optional;

/**
 *
 * @Classname ShangjiaStateShow
 **/
public enum ShangjiaStateShow {

    NOT_LISTED_UNCONFIRMED((byte)0, "未上架-训考节奏未确认"),

    NOT_LISTED_CONFIRMED((byte)1, "未上架-训考节奏已确认"),

    ON_THE_SHELF((byte)2, "已上架"),

    HAS_BEEN_REMOVED((byte)3, "已下架"),

    ;

    private Byte code;

    private String desc;

    /**
     * Example: stored 0 with a count of 3 gives 1, and with a count of 0 or no map entry it gives
     * 0. Stored 1 gives 2, stored 2 gives 3, and any other value gives null. A null code throws
     * NullPointerException at the first equals.
     */
    public static Byte getCode(Byte code, Long schemeId, Map<Long, Integer> schemeIdExamCountMap) {
        if (code.equals((byte)0)) {
            return Optional.ofNullable(schemeIdExamCountMap.get(schemeId))
                    .map(integer -> {
                        if (schemeIdExamCountMap.get(schemeId) > 0) {
                            return NOT_LISTED_CONFIRMED.getCode();
                        } else {
                            return NOT_LISTED_UNCONFIRMED.getCode();
                        }
                    }).orElse(NOT_LISTED_UNCONFIRMED.getCode());
        } else if (code.equals((byte)1)) {
            return ON_THE_SHELF.getCode();
        } else if (code.equals((byte)2)) {
            return HAS_BEEN_REMOVED.getCode();
        }
        return null;
    }

    public static String getDesc(Byte code) {
        for (ShangjiaStateShow shangjiaStateShow : ShangjiaStateShow.values()) {
            if (shangjiaStateShow.getCode().equals(code)) {
                return shangjiaStateShow.getDesc();
            }
        }
        return null;
    }

    ShangjiaStateShow() {
    }

    ShangjiaStateShow(Byte code, String desc) {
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
