/*
 * Sources a record can come from, each with a code equal to its constant name and a Chinese label.
 * code() exposes the code; the label has no accessor.
 */
package com.syrirel.teach.common.enums;

/**
 * @description:数据来源
 */
public enum DataSourceEnum {

    HAND_INPUT("HAND_INPUT", "人工录入"),
    EXCEL_IMPORT("EXCEL_IMPORT","excel导入"),
    LDAP_SYNC("LDAP_SYNC","ldap同步"),
    DB_SYNC("DB_SYNC","数据库同步"),
    API_SYNC("API_SYNC","API同步"),
    OTHER("OTHER","其它");

    private String code;
    private String name;

    DataSourceEnum(String code,String name){
        this.code = code;
        this.name = name;
    }

    public String code(){
        return this.code;
    }

}
