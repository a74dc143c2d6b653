/*
 * Lombok-generated bean holding one student's row: class, name, two group-and-rank pairs, a zdcz
 * value and an ExamVo list.
 */
package com.syrirel.teach.model.exam.vo;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 异常科目分析
 */
@Data
@NoArgsConstructor
@ToString
public class DeviationSubjectsVo {
    /**
     * 序号
     */
    private Integer no;

    /**
     * 班级
     */
    private String className;

    /**
     * 姓名
     */
    private String studentName;

    /**
     * 学校文科群体
     */
    private String yxGroupName;

    /**
     * 学校文科排名
     */
    private Integer yxLeague;

    /**
     * Pairs with zyLeague the way yxGroupName pairs with yxLeague.
     */
    private String zyGroupName;

    private Integer zyLeague;

    private Integer zdcz;

    private List<ExamVo> list;
}
