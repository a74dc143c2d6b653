/*
 * Holds one list of subject-combination chart entries, with Lombok-generated accessors.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

@Data
public class SubjectSelectChartVo {
    List<SubjectSelectionChartVo> examComparisonList;// 考试对比列表
}
