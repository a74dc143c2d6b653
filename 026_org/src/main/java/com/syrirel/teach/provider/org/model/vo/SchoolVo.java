/*
 * View of one school or campus with its names, codes, area, stage, state and flag fields, plus its
 * grades and classes in businessSchoolGradeVoList. It extends BaseVo, but
 * @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only the fields declared
 * here and ignore the inherited ones. Several yes/no attributes, such as isSchool and
 * isVirtualSchool, are plain strings rather than booleans.
 */
package com.syrirel.teach.provider.org.model.vo;

import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.provider.business.api.common.vo.BaseVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 学校Vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SchoolVo extends BaseVo implements Serializable {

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
     * 简称
     */
    private String alias;

    /**
     * 所在政区
     */
    private String region;

    /**
     * 所在政区全称
     */
    private String regionFullName;

    /**
     * 校徽
     */
    private String logoPath;

    /**
     * 级别
     */
    private Integer rankCode;

    /**
     * 学校或校区
     */
    private GlobalEnum.SCHOOL_TYPE type;

    /**
     * 学段ID，逗号分隔
     */
    private String stageId;

    /**
     * 学段名称
     */
    private String stageNames;

    /**
     * 归属系统
     */
    private String ascription;

    /**
     * 所在政区ID
     */
    private Long areaId;

    /**
     * 学制ID
     */
    private Long eduDurationId;

    /**
     * 状态
     */
    private String state;

    /**
     * 性质
     */
    private String properties;

    /**
     * 是否学校
     */
    private String isSchool;

    /**
     * 是否示范校
     */
    private String isDemonstrate;

    /**
     * 是否虚拟学校
     */
    private String isVirtualSchool;

    /**
     * 年级
     */
    private String schoolGrade;

    /**
     * 班级
     */
    private String schoolClass;

    /**
     * 年级及班级
     */
    private List<BusinessSchoolGradeVo> businessSchoolGradeVoList;

}
