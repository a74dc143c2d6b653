/*
 * Maps string group codes to subject combinations for score statistics: "0" is the overall total,
 * "1" to "12" are the 3+1+2 combinations, and "30" and "31" are the three-subject and 3+1 totals
 * after selection. Each constant also carries a display name, which reads as the arts or science
 * comprehensive label for codes "7" and "4" and repeats the short description for the rest.
 */
package com.syrirel.teach.client.enums;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * 分组科目编码及Desc
 * <p>
 * 总分---0
 *
 *  物理化学政治---1
 *  物理生物政治---2
 *  物理政治地理---3
 *  物理化学生物---4
 * 物理生物地理---5
 * 物理化学地理--6
 * 历史政治地理---7
 * 历史生物政治--8
 * 历史化学政治---9
 * 历史生物地理---10
 * 历史化学地理---11
 * 历史化学生物---12
 * <p>
 */

public enum GroupSubjectCode {
    HIS_POLITICS_GEOGRAPHY("7", "历史政治地理", "文综"),
    PHYSICS_CHEMISTRY_BIOLOGY("4", "物理化学生物", "理综"),
    TOTAL_SCORE("0", "总分", "总分"),
    PHYSICS_CHEMISTRY_POLITICS("1", "物化政", "物化政"),
    PHYSICS_BIOLOGY_POLITICS("2", "物生政", "物生政"),
    PHYSICS_GEOGRAPHY_POLITICS("3", "物地政", "物地政"),
    PHYSICS_BIOLOGY_GEOGRAPHY("5", "物生地", "物生地"),
    PHYSICS_CHEMISTRY_GEOGRAPHY("6", "物化地", "物化地"),
    HISTORY_BIOLOGY_POLITICS("8", "历生政", "历生政"),
    HISTORY_CHEMISTRY_POLITICS("9", "历化政", "历化政"),
    HISTORY_BIOLOGY_GEOGRAPHY("10", "历生地", "历生地"),
    HISTORY_CHEMISTRY_GEOGRAPHY("11", "历化地", "历化地"),
    HISTORY_CHEMISTRY_BIOLOGY("12", "历化生", "历化生"),

    //3+1+2选科后考试的总分统计
    THREE_TOTAL("30", "3+1+2选科后考试三科总分", "三科总分"),
    THREE_PLUS_ONE_TOTAL("31", "3+1+2选科后考试3+1总分", "3+1总分");

    private String groupCode;
    private String desc;

    private String comprehensiveName;


    GroupSubjectCode(String groupCode, String desc, String comprehensiveName) {
        this.groupCode = groupCode;
        this.desc = desc;
        this.comprehensiveName = comprehensiveName;
    }


    /**
     * Scans every constant and returns the one whose code matches ignoring case, or null when
     * nothing matches, including a null argument since no stored code is null. It is an instance
     * method, so it is reached through any constant, e.g. TOTAL_SCORE.parseCode("10") gives
     * HISTORY_BIOLOGY_GEOGRAPHY.
     */
    public GroupSubjectCode parseCode(String groupCode) {
        return Arrays.stream(GroupSubjectCode.values()).filter(info -> StringUtils.equalsIgnoreCase(info.getGroupCode(), groupCode)).findAny().orElse(null);
    }


    public String getGroupCode() {
        return groupCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getComprehensiveName() {
        return comprehensiveName;
    }
}
