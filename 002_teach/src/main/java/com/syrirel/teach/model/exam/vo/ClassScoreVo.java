package com.syrirel.teach.model.exam.vo;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 班级考试分数vo
 */
@Data
@NoArgsConstructor
@ToString
public class ClassScoreVo {

    //任课老师
    private String subjectTeacher;

    //班级code
    private Long classCode;

    //班级名称
    private String className;

    //班级平均分
    private BigDecimal classAverageScore;
}
