/*
 * Pairs the internal and external marking teams with boxed Short codes 1 and 2, parsed from
 * strings, and a Chinese label.
 */
package com.syrirel.teach.enums;

/**
 * 标注团队code
 */
public enum MarkTeam {
    INTERNAL(Short.valueOf("1"), "内部标注"),
    EXTERNAL(Short.valueOf("2"), "外部标注");

    private Short markTeam;
    private String desc;

    MarkTeam(){}

    MarkTeam(Short markTeam, String desc){
        this.markTeam = markTeam;
        this.desc = desc;
    }

    public Short getMarkTeam(){
        return this.markTeam;
    }

    public String getDesc(){
        return this.desc;
    }
}
