/*
 * Wraps a list of TopStudentsVo entries with Lombok-generated accessors.
 */
package com.syrirel.teach.model.exam.vo;

import java.util.List;

import lombok.Data;

@Data
public class TopStudentsList {
    List<TopStudentsVo> examComparisonList;// 考试对比列表
}
