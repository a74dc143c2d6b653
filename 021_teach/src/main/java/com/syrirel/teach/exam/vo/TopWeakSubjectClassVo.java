package com.syrirel.teach.exam.vo;

import lombok.Data;

/**
 * 检测 - 加强科目贡献度-班级详细信息
 */
@Data
public class TopWeakSubjectClassVo {
    /** 班级名称 */
    private String className;

    /** 班级平均方差  */
    private Double avgVariance;

}
