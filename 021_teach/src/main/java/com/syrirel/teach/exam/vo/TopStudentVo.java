package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * 检测 - 优秀学生
 */
@Data
public class TopStudentVo {
    /** 学生Code */
    private Long studentCode;
    /** 学生姓名 */
    private String studentName;
    /** 全校名次 */
    private Integer schoolRank;
}
