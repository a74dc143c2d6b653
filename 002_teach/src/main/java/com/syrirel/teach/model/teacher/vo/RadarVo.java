/*
 * Wraps a list of Zc2Vo items. Unlike the plain list wrappers, it also offers a builder and an
 * all-args constructor.
 */
package com.syrirel.teach.model.teacher.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 教师发展分析雷达图
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RadarVo {
    private List<Zc2Vo> list;
}
