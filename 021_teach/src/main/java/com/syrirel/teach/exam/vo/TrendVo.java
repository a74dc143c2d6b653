package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * 检测 - 趋势
 */
@Data
public class TrendVo {
    /** 标准分 */
    private Double standardScore;
    /** 考试id */
    private Long examId;
    /** 考试名称 */
    private String examName;
}
