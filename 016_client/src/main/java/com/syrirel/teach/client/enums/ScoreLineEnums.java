/*
 * Enumerates the admission score lines a result can reach: 0 means below every line, and 1 to 4
 * run from the top-tier line down to the junior-college line. The enum offers no lookup from code
 * to constant.
 */
package com.syrirel.teach.client.enums;

/**
 * 分数线
 *
 */
public enum ScoreLineEnums {
    /**
     * 未达线
     */
    MISSING_LINE(0,"未达线"),
    /**
     * 清北分数线
     */
    QIN_BEI_LINE(1,"清北分数线"),

    /**
     * 一本分数线
     */
    YI_BEN_LINE(2,"一本分数线"),

    /**
     * 本科分数线
     */
    BEN_KE_LINE(3,"本科分数线"),

    /**
     * 专科分数线
     */
    ZHUAN_KE_LINE(4,"专科分数线");



    private Integer lineType;
    private String desc;

    public Integer getLineType() {
        return lineType;
    }

    public String getDesc() {
        return desc;
    }

    ScoreLineEnums(Integer lineType, String desc) {
        this.lineType = lineType;
        this.desc = desc;
    }
}
