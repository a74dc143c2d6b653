/*
 * Carries grade, school-year and campus lists together in one object; each setter stores the list
 * reference it is given and each getter hands that same reference back, with Lombok deriving
 * toString, equals and hashCode from all three lists.
 */
package com.syrirel.teach.exam.vo.common;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 此类功能为一次性获取学分学校公共参数Vo
 */
@ToString
@EqualsAndHashCode
public class CommonInfoVo {

    /**
     * 年级列表
     */
    private List<GradeInfo> gradeList;

    /**
     * 学年信息
     */
    private List<SchoolYearInfo> schoolYearList;

    /**
     * 学校校区信息
     */
    private List<SchoolInfo> schoolCampusList;

    /**
     * Returns null until setGradeList has been called.
     */
    public List<GradeInfo> getGradeList() {
        return gradeList;
    }

    public List<SchoolYearInfo> getSchoolYearList() {
        return schoolYearList;
    }

    public List<SchoolInfo> getSchoolCampusList() {
        return schoolCampusList;
    }

    public void setGradeList(List<GradeInfo> gradeList) {
        this.gradeList = gradeList;
    }

    public void setSchoolYearList(List<SchoolYearInfo> schoolYearList) {
        this.schoolYearList = schoolYearList;
    }

    public void setSchoolCampusList(List<SchoolInfo> schoolCampusList) {
        this.schoolCampusList = schoolCampusList;
    }
}
