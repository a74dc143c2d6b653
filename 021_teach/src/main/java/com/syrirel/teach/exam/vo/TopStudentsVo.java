package com.syrirel.teach.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 检测 - 科目趋势信息
 */
@Data
public class TopStudentsVo {
    /** 科目 */
    private String subjectName;

    /** 趋势信息 */
    private List<TrendVo> trendVoList;
}
