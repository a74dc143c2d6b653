/*
 * Holds the school, grade and class-type filters. Unlike ClassQueryDto it carries no QueryField
 * annotations and does not extend BaseQueryDto.
 */
package com.syrirel.teach.provider.org.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ClassesMapQueryDto implements Serializable {

    private static final long serialVersionUID = -7086586190929351519L;

    /**
     * 学校id
     */
    private Long schoolId;

    /**
     * 年级Id
     */
    private Integer gradeId;

    /**
     * 班级类型
     */
    private Integer classesType;
}
