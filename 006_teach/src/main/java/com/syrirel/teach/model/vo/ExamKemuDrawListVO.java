/*
 * Lombok generates accessors for one subject's code, name and draw-rule status flag.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

@Data
public class ExamKemuDrawListVO {
    private String subjectCode;
    private String subjectName;

    /**
     * 是否设置试卷抽取规则 0 - 未设置, 1 - 已设置
     */
    private Short drawStatus;
}
