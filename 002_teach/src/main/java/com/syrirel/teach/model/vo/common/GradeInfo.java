/*
 * Pairs a grade name with its Integer code, using Lombok accessors.
 */
package com.syrirel.teach.model.vo.common;

import lombok.Data;

@Data
public class GradeInfo {
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 年级编码
     */
    private Integer gradeCode;
}
