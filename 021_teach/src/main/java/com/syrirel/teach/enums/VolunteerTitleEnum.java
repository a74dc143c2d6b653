/*
 * An enum of three titled categories with int codes 1 to 3, plus a lookup from title text back to
 * its constant.
 */
package com.syrirel.teach.enums;

import java.util.Arrays;

public enum VolunteerTitleEnum {
    FRONT_YEAR(1, "去年招生"),
    SCHOOL(2, "学校"),
    ALLIANCE(3, "联盟");

    private int code;

    private String title;

    VolunteerTitleEnum(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Case-insensitive match on title; unknown or null titles give null rather than throwing.
     * queryByTitle("学校") returns SCHOOL.
     */
    public static VolunteerTitleEnum queryByTitle(String title){
        return  Arrays.stream(VolunteerTitleEnum.values()).filter(info -> info.getTitle().equalsIgnoreCase(title))
                .findAny().orElse(null);
    }
}
