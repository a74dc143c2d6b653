package com.syrirel.teach.commons.enums;

/**
 * Quick BI 报表页面：the report pages (their code is the name of the AbstractBIService bean that assembles the
 * page) and the way a page is opened.
 */
public enum BIPageTypeV2Enum {

    /**
     * 教师培养发展分析
     */
    TEACHER_DEVELOPMENT_ANALYSIS("teacherDevelopmentBiv2service"),
    /**
     * 智慧教研分析
     */
    TEACHING_RESEARCH_ANALYSIS("teachingResearchBiv2service"),
    /**
     * 首次打开页面
     */
    INIT("init");

    private final String code;

    BIPageTypeV2Enum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
