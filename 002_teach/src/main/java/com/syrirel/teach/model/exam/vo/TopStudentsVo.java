/*
 * Pairs a subject name with its list of TrendVo points, and each point is tied to an exam.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 尖子生一个学科的标准分走势
 */
@Data
public class TopStudentsVo {
    private String subjectName;
    private List<TrendVo> subjectList;
}
