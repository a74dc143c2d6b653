/*
 * Action kinds, each pairing an uppercase code equal to its own constant name with a Chinese
 * display label; NONE has an empty label.
 */
package com.syrirel.teach.common.enums;

public enum ActionTypeEnum {
    LIST("LIST","列表"),
    PAGE("PAGE","分页"),
    TREE("TREE","树结构"),
    ADD("ADD","新增"),
    UPDATE("UPDATE","编辑"),
    VIEW("VIEW","详情"),
    DELETE("DELETE", "删除"),
    ENABLE("ENABLE","启用"),
    DISABLE("DISABLE","停用"),
    IMPORT("IMPORT","导入"),
    EXPORT("EXPORT","导出"),
    DOWNLOAD("DOWNLOAD","下载"),
    SETTING("SETTING","设置"),
    OTHER("OTHER", "其他"),
    UPLOAD("UPLOAD","上传"),
    SORT("SORT","排序"),
    UPGRADE("UPGRADE","升年级"),
    NONE("NONE","");
    private String code;
    private String name;


    public String getCode() {
        return code;
    }

    /**
     * The setters change the enum constant itself, so a change is seen by every later reader of
     * that constant in the JVM.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    ActionTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
