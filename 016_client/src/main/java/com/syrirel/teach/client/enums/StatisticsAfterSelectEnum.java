/*
 * Names the three totals a post-selection exam can be tallied by, overall, three-subject and 3+1,
 * coded 1 to 3; getType unboxes the stored Integer.
 */
package com.syrirel.teach.client.enums;

/**
 * 考试数据按学科方式统计 类型枚举
 */
public enum StatisticsAfterSelectEnum {

    TOTAL(1,"总分"),
    THREE_TOTAL(2,"三科总分"),
    THREE_PLUS_ONE_TOTAL(3,"3+1总分")
    ;

    private final Integer type;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    private final String desc;


    StatisticsAfterSelectEnum(int type, String desc){
        this.type = type;
        this.desc = desc;
    }

}
