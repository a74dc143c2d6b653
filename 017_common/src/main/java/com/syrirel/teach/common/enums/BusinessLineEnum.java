/*
 * Business lines numbered from 1000 to 1005, each with a Chinese display name. Only the numeric
 * code has a getter, so the name cannot be read outside the enum.
 */
package com.syrirel.teach.common.enums;

/**
 * @Description 业务线
 */
public enum BusinessLineEnum  {

    KHFW(1000,"课后四点半"),
    EDU_UNION(1001,"百校联盟"),
    UC(1002,"用户中心"),
    HOMEWORK(1003,"智慧作业"),
    TIKU(1004,"题库"),
    TIKU_BACK(1005,"题库管理后台");

    private Integer code;

    private String name;


    BusinessLineEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

}
