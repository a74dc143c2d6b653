/*
 * Holds a stage's id, code and name, with lists of its grades and subjects.
 */
package com.syrirel.teach.repository.model.vo.knowledge;

import java.util.List;

import lombok.Data;

/**
 * 学段及其年级、学科
 */
@Data
public class StageVo {
    private Long id;
    private String code;
    private String name;
    private List<GradeVo> gradeVoList;
    private List<SubjectVo> subjectVos;
}
