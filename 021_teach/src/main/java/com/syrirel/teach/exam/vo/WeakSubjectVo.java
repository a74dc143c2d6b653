package com.syrirel.teach.exam.vo;

import java.util.List;

import lombok.Data;

/**
 * 检测 - 加强科目贡献度-详细信息
 */
@Data
public class WeakSubjectVo {
    /** 科目名称 */
    private String subjectName;

    /** 班级详细信息 */
    private List<TopWeakSubjectClassVo> weakSubjectClasses;

}
