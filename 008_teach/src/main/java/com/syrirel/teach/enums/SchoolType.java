/*
 * Two constants with the short codes 1 and 2. getType returns a primitive short, so comparing it
 * with a null Short unboxes the Short and throws NullPointerException.
 */
package com.syrirel.teach.enums;

/**
 * 试卷关联学校的类型
 */
public enum SchoolType {
    SOURCE_SCHOOL((short) 1, "来源学校"),
    VISIBLE_SCHOOL((short) 2, "可见学校");

    private short type;
    private String desc;

    SchoolType(short type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public short getType() {
        return this.type;
    }

    public String getDesc() {
        return this.desc;
    }
}
