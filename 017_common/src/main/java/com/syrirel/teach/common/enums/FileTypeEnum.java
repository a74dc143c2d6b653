/*
 * Uploaded-file categories identified by string codes, with a public static map from code to
 * Chinese name that is filled when the enum loads; for example, "2" maps to "轮播图".
 */
package com.syrirel.teach.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum  FileTypeEnum {

    OR_CODE("1","二维码"),

    BANNER("2","轮播图"),

    FILE("3","应用附件"),

    ICON("4","应用图标"),

    ICON_SMALL("5","应用小图标"),

    HAND_BOOK("6","操作手册");

    private String code;
    private String name;

    public static Map<String, String> map = new HashMap<>();

    static {
        for (FileTypeEnum type : FileTypeEnum.values()) {
            map.put(type.code, type.name);
        }
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return name;
    }

    FileTypeEnum(String code,String name) {
        this.code = code;
        this.name = name;
    }
}
