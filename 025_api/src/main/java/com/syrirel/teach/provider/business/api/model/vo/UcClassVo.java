/*
 * Class view with name, code, owning school, grade id and name, session, class type and subject
 * names, extending the brief base with its id.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 班级
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UcClassVo extends BaseBriefVo implements Serializable {

    /**
     * Equals and hashCode skip the inherited id (callSuper = false), so only these class fields
     * decide equality.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 年级
     */
    private Integer gradeId;

    /**
     * 年级名称
     */
    private String gradeName;

    /**
     * 届
     */
    private Integer sessionId;

    /**
     * 班级类型
     */
    private Integer classesType;

    /**
     * 学科名称
     */
    private String subjectNames;

}
