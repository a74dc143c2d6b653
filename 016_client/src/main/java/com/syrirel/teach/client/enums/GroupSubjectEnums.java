/*
 * Lists the twelve 3+1+2 subject combinations as string codes "1" to "12" with full Chinese names,
 * the first six led by physics and the last six by history. The code field is public as well as
 * exposed by its getter, and the enum offers no lookup from code to constant.
 */
package com.syrirel.teach.client.enums;

/**
 * @desc 3+1+2 选科及选课组合枚举值
 *
 */
public enum GroupSubjectEnums {
    /**
     * 1-6为物理对应类型，7-12为历史对应类型
     * <p>
     * 科目类型参见SubjectTypeEnums
     */
    PHY_CHE_PO("1", "物理化学政治"),
    PHY_BIO_PO("2", "物理生物政治"),
    PHY_PO_GEO("3", "物理政治地理"),
    PHY_CHE_BIO("4", "物理化学生物"),
    PHY_BIO_GEO("5", "物理生物地理"),
    PHY_CHE_GEO("6", "物理化学地理"),
    HIS_PO_GEO("7", "历史政治地理"),
    HIS_BIO_PO("8", "历史生物政治"),
    HIS_CHE_PO("9", "历史化学政治"),
    HIS_BIO_GEO("10", "历史生物地理"),
    HIS_CHE_GEO("11", "历史化学地理"),
    HIS_CHE_BIO("12", "历史化学生物"),

    ;

    /**
     * 选课组合
     */
    public String groupSubjectType;

    /**
     * 选课组合描述
     */
    private String desc;


    GroupSubjectEnums(String groupSubjectType, String desc) {
        this.groupSubjectType = groupSubjectType;
        this.desc = desc;
    }


    public String getGroupSubjectType() {
        return groupSubjectType;
    }

    public String getDesc() {
        return desc;
    }
}
