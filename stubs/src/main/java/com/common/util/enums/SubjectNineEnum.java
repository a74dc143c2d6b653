/*
 * Stand-in for SubjectNineEnum of the company library com.common.util (not in this repository and not
 * on a registry): the nine exam subjects, with the codes, names and order the 002 show-center code
 * uses. Codes and names come from 016 com.syrirel.teach.client.enums.SubjectEnum (the subject codes of
 * the analytics data); the sort order is the one 002 ScoreServiceImpl lists the subjects in.
 */
package com.common.util.enums;

import com.syrirel.teach.client.enums.SubjectEnum;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 九大学科
 */
public enum SubjectNineEnum {

    CHINESE(1, SubjectEnum.CHINESE.getCode(), SubjectEnum.CHINESE.getName(), 1),
    MATH(2, SubjectEnum.MATH.getCode(), SubjectEnum.MATH.getName(), 2),
    ENGLISH(3, SubjectEnum.ENGLISH.getCode(), SubjectEnum.ENGLISH.getName(), 3),
    PHYSICS(4, SubjectEnum.PHYSICS.getCode(), SubjectEnum.PHYSICS.getName(), 4),
    HISTORY(5, SubjectEnum.HISTORY.getCode(), SubjectEnum.HISTORY.getName(), 5),
    CHEMISTRY(6, SubjectEnum.CHEMISTRY.getCode(), SubjectEnum.CHEMISTRY.getName(), 6),
    BIOLOGY(7, SubjectEnum.BIOLOGY.getCode(), SubjectEnum.BIOLOGY.getName(), 7),
    POLITICS(8, SubjectEnum.POLITICS.getCode(), SubjectEnum.POLITICS.getName(), 8),
    GEOGRAPHY(9, SubjectEnum.GEOGRAPHY.getCode(), SubjectEnum.GEOGRAPHY.getName(), 9),
    /**
     * Any code that is none of the nine subjects; sorts after them.
     */
    UNKNOWN(0, "0", "未知", 10);

    private final Integer id;
    private final String code;
    private final String name;
    private final int sort;

    SubjectNineEnum(Integer id, String code, String name, int sort) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.sort = sort;
    }

    /**
     * The subject with this code (case ignored), or UNKNOWN when no subject has it.
     */
    public static SubjectNineEnum parseCode(String code) {
        return Arrays.stream(values()).filter(subject -> subject.code.equalsIgnoreCase(code)).findFirst().orElse(UNKNOWN);
    }

    /**
     * Every constant, UNKNOWN included, in declaration order.
     */
    public static List<SubjectNineEnum> listAllSubject() {
        return Arrays.asList(values());
    }

    /**
     * The nine subjects, without UNKNOWN.
     */
    public static List<SubjectNineEnum> listMainSubject() {
        return Arrays.stream(values()).filter(subject -> subject != UNKNOWN).collect(Collectors.toList());
    }

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }
}
