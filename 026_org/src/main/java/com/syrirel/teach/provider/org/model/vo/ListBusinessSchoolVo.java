/*
 * School listing view for business systems, extending BaseVo with descriptive fields, area id and
 * code, rank, stage ids with their names and codes, status and flag strings, grade and class text,
 * and nested grade-and-class entries.
 */
package com.syrirel.teach.provider.org.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 业务系统学校Vo，与 UcListBusinessSchoolVo 同形
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ListBusinessSchoolVo extends BaseVo implements Serializable {

    /**
     * Unlike UcSchoolVo, the school type sits in schoolType and the area is also given by
     * areaCode; equality skips BaseVo's fields because callSuper = false.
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
     * 简称
     */
    private String alias;

    /**
     * 校徽
     */
    private String logoPath;

    /**
     * 学制ID
     */
    private Long eduDurationId;

    /**
     * 所在政区ID
     */
    private Long areaId;

    /**
     * 级别
     */
    private Integer rankCode;

    /**
     * 政区编码
     */
    private String areaCode;

    /**
     * 学段名称
     */
    private String stageNames;

    /**
     * 学段代码
     */
    private String stageCodes;

    /**
     * 是否学校
     */
    private String isSchool;

    /**
     * 性质
     */
    private String properties;

    /**
     * 学段ID
     */
    private String stageId;

    /**
     * 所在政区
     */
    private String region;

    /**
     * 状态
     */
    private String state;

    /**
     * 学校类型
     */
    private String schoolType;

    /**
     * 是否虚拟学校
     */
    private String isVirtualSchool;

    /**
     * 是否示范校
     */
    private String isDemonstrate;

    /**
     * 年级
     */
    private String schoolGrade;

    /**
     * 班级
     */
    private String schoolClass;

    /**
     * 归属系统
     */
    private String ascription;

    /**
     * 年级及班级
     */
    private List<BusinessSchoolGradeVo> businessSchoolGradeVoList;

}
