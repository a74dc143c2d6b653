/*
 * Wraps a list of TeacherNumsVo items, which can be built with Lombok's builder or with either
 * constructor.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 师资配备
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TeacherNumVo {
    private List<TeacherNumsVo> list;
}
