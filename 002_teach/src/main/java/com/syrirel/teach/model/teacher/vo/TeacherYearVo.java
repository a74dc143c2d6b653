/*
 * Holds a total alongside a list of TeacherAgeVo items.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.Data;

/**
 * 任教年限
 */
@Data
public class TeacherYearVo {
    private Integer total;
    private List<TeacherAgeVo> list;
}
