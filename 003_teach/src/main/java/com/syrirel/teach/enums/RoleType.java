/*
 * Lists the user role types, each pairing a string code with a Chinese label. Each code is written
 * in capitalized words joined by underscores.
 */
package com.syrirel.teach.enums;

/**
 * @className:RoleType
 * @description: 用户角色类型
 **/
public enum RoleType {
    ADMINISTRATOR("Administrator","系统管理员"),
    SUBJECT_MANAGE ("Subject_Manage","学科管理员"),
    QUESTION_MARKER_INTERNAL ("Question_Marker_Internal","试题标注员(内部)"),
    QUESTION_MARKER_EXTERNAL ("Question_Marker_External","试题标注员(外部)"),
    PAPER_LURU ("Paper_Luru","试卷录入员"),
    VIEWER ("Viewer","查看者"),
    LABEL_CREATOR ("Label_Creator","标签创建员"),
    LABEL_MANAGER ("Label_Manager","标签管理员");

    RoleType(){}
    RoleType(String roleType,String desc){
        this.roleType=roleType;
        this.desc=desc;
    }

    /**
     * Holds the string code: ADMINISTRATOR gives Administrator, which differs from name().
     */
    private String roleType;
    private String desc;

    public String getRoleType() {
        return roleType;
    }

    public String getDesc() {
        return desc;
    }
}
