/*
 * Names the exam modes by integer code 0 to 3, each with a short title and a longer description;
 * the three later modes split subjects, first by arts and science streams, then by the 3+1+2
 * scheme before and after subject selection.
 */
package com.syrirel.teach.client.enums;

/**
 * @desc 考试模式类型
 *
 */

public enum ExamModeEnums {


    NORMAL(0, "普通", "普通考试"),
    /**
     *文理分科
     */
    COMPREHENSIVE_ARTS_SCIENCES(1, "文理分科", "文理分科考试"),
    /**
     * 3+1+2;
     */
    COMPREHENSIVE_EXAM(2, "3+1+2", "3+1+2考试"),
    /**
     * 3+1+2考试 选科后 考试
     */
    COMPREHENSIVE_EXAM_AFTER_SELECTIVE(3, "3+1+2选科后", "3+1+2选科后考试");


    private final Integer modeCode;

    private final String title;

    private final String desc;


    public Integer getModeCode() {
        return modeCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    ExamModeEnums(Integer modeCode, String title, String desc){
        this.modeCode = modeCode;
        this.title = title;
        this.desc = desc;
    }
}
