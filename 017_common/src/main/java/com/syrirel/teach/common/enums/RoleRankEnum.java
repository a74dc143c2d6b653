/*
 * Defines role levels by a numeric rank and a display name, and maps each rank to its name when
 * the class initialises.
 */
package com.syrirel.teach.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 角色级别
 */
public enum RoleRankEnum {

    /**
     * Each rank is ten times the one below it, so a larger rank means a higher level;
     * map.get(1000) gives 市级 and an unlisted number gives null.
     */
    SUPER_ADMIN(100000, "超管"),
    PROVINCIAL(10000, "省级"),
    MUNICIPAL(1000, "市级"),
    DISTRICT(100, "区级"),
    SCHOOL(10, "校级");

    private Integer rank;
    private String name;

    /**
     * key:级别的数字等级，value:级别的名称
     */
    public static Map<Integer, String> map = new HashMap<>();

    static {
        for (RoleRankEnum roleRank : values()) {
            map.put(roleRank.rank, roleRank.name);
        }
    }

    RoleRankEnum(Integer rank, String name) {
        this.rank = rank;
        this.name = name;
    }

    public Integer getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }
}
