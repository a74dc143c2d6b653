/*
 * Pairs a subject name with a list of TopWeakSubjectClassVo class entries.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 一个学科最薄弱的班级
 */
@Data
public class WeakSubjectVo {
    private String subjectName;
    private List<TopWeakSubjectClassVo> topList;
}
