/*
 * Pairs each of nine subjects with its six-digit code string and Chinese name, and builds two
 * static code lists for the arts and science streams. The lists are filled in a static block,
 * which Java runs only after all constants exist, so getCode already works there.
 */
package com.syrirel.teach.client.enums;

import com.google.common.collect.Lists;

import java.util.List;

public enum SubjectEnum {

    /**
     * 各学科编码
     */
    CHINESE("100001", "语文"), MATH("100002", "数学"), ENGLISH("100016", "英语"), PHYSICS("100003", "物理"), CHEMISTRY("100004", "化学"), BIOLOGY("100005", "生物"), HISTORY("100006", "历史"), POLITICS("100007", "政治"), GEOGRAPHY("100008", "地理");

    private String code;

    private String name;

    /**
     * 文科科目
     */
    public static final List<String> ARTS_SUBJECT_ALL_CODES = Lists.newArrayList();

    /**
     * 理科科目
     */
    public static final List<String> SCIENCES_SUBJECT_ALL_CODES = Lists.newArrayList();

    static {
        // The arts list holds, in this order, the three core subjects and then history, geography
        // and politics.
        ARTS_SUBJECT_ALL_CODES.add(CHINESE.getCode());
        ARTS_SUBJECT_ALL_CODES.add(MATH.getCode());
        ARTS_SUBJECT_ALL_CODES.add(ENGLISH.getCode());
        ARTS_SUBJECT_ALL_CODES.add(HISTORY.getCode());
        ARTS_SUBJECT_ALL_CODES.add(GEOGRAPHY.getCode());
        ARTS_SUBJECT_ALL_CODES.add(POLITICS.getCode());

        // The science list starts with the same three core subjects, followed by physics, biology
        // and chemistry.
        SCIENCES_SUBJECT_ALL_CODES.add(CHINESE.getCode());
        SCIENCES_SUBJECT_ALL_CODES.add(MATH.getCode());
        SCIENCES_SUBJECT_ALL_CODES.add(ENGLISH.getCode());
        SCIENCES_SUBJECT_ALL_CODES.add(PHYSICS.getCode());
        SCIENCES_SUBJECT_ALL_CODES.add(BIOLOGY.getCode());
        SCIENCES_SUBJECT_ALL_CODES.add(CHEMISTRY.getCode());
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    private SubjectEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

}
