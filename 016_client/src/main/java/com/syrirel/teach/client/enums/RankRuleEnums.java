/*
 * Defines the two sort orders for rankings as int rules, 1 for ascending and 2 for descending,
 * each with a Chinese label.
 */
package com.syrirel.teach.client.enums;

public enum RankRuleEnums {

    /**
     * 排序规则 正序
     */
    ASE(1, "正序"),

    /**
     * 排序规则 倒序
     */
    DESC(2, "倒序");


    private final int rule;

    private final String desc;


    RankRuleEnums(int rule, String desc) {
        this.rule = rule;
        this.desc = desc;
    }

    public int getRule() {
        return rule;
    }

    public String getDesc() {
        return desc;
    }
}
