/*
 * Pairs a school's Long code with its name, using Lombok accessors.
 */
package com.syrirel.teach.model.vo.common;

import lombok.Data;

@Data
public class SchoolInfoVo {
    /**
     * 学校id
     */
    private Long schoolCode;
    /**
     * 学校名称
     */
    private String schoolName;
}
