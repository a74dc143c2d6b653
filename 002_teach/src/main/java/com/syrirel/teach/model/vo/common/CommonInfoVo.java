/*
 * Carries subject and grade lists together in one value object, with Lombok-generated accessors.
 */
package com.syrirel.teach.model.vo.common;

import java.util.List;

import lombok.Data;

@Data
public class CommonInfoVo {
    /**
     * 学科列表
     */
    private List<SubjectInfo> subjectList;
    /**
     * 年级列表
     */
    private List<GradeInfo> gradeList;
}
