/*
 * Plain serializable data holder for one scheme record with its school, stage, grade, term and
 * academic year labels; Lombok generates the accessors, and every field is a nullable wrapper with
 * no defaults or checks.
 */
package com.syrirel.teach.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class SchemeBaseBizVO implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps reading older streams after compatible field changes.
     */
    private static final long serialVersionUID=1L;
    /**
     * 雷达id
     */
    private Long id;
    /**
     * 雷达名称
     */
    private String schemeName;
    /**
     * 学段code
     */
    private String xueduanCode;
    /**
     * 学段名称
     */
    private String xueduanName;
    /**
     * 年级code
     */
    private String gradeCode;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 更新时间
     */
    private Date gmtModified;
    /**
     * 学年
     */
    private String academicYear;
    /**
     * 学期
     */
    private Byte termCode;
    /**
     * 学校id
     */
    private Long schoolId;
    /**
     * schoolName
     */
    private String schoolName;
    /**
     * 雷达方案id
     */
    private Long schemeId;

    private Byte shangjiaState;
}
