/*
 * Uses the same codes "1" to "12" as GroupSubjectEnums, plus "0" for the total, but labels each
 * combination only by its two optional subjects. Labels therefore repeat across the physics and
 * history halves, e.g. codes "1" and "9" are both 化政, so a label cannot be mapped back to a single
 * code.
 */
package com.syrirel.teach.client.enums;

/**
 * @desc 3+1+2 选科及选课组合枚举值
 *
 */
public enum GroupSubjectEnums2 {
    /**
     * 0为总数，1-6为物理对应类型，7-12为历史对应类型
     * <p>
     * 科目类型参见SubjectTypeEnums
     */
    TOTAL("0", "总数"),

    PHY_CHE_PO("1", "化政"),
    PHY_BIO_PO("2", "生政"),
    PHY_PO_GEO("3", "地政"),
    PHY_CHE_BIO("4", "化生"),
    PHY_BIO_GEO("5", "生地"),
    PHY_CHE_GEO("6", "化地"),
    HIS_PO_GEO("7", "地政"),
    HIS_BIO_PO("8", "生政"),
    HIS_CHE_PO("9", "化政"),
    HIS_BIO_GEO("10", "生地"),
    HIS_CHE_GEO("11", "化地"),
    HIS_CHE_BIO("12", "化生"),
    ;

    /**
     * 选课组合
     */
    public String groupSubjectType;

    /**
     * 选课组合描述
     */
    private String desc;


    GroupSubjectEnums2(String groupSubjectType, String desc) {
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
