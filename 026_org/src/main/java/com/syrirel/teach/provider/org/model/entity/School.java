/*
 * Persistent school or campus record in uc_school, mapped for both JPA and MyBatis-Plus on top of
 * BaseEntity. It holds names, region codes, logo, rank, a GlobalEnum.SCHOOL_TYPE type,
 * comma-separated stage ids, ascription, area and school-system ids, and status and flag columns
 * kept as strings.
 */
package com.syrirel.teach.provider.org.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.common.enums.GlobalEnum;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 学校
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_school")
@TableName(value = "uc_school")
public class School extends BaseEntity implements Serializable {

    /**
     * callSuper = false leaves BaseEntity's fields out of equals and hashCode, so two schools with
     * the same column values here compare equal whatever BaseEntity holds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    @Column
    private String name;

    /**
     * 代码
     */
    @Column
    private String code;

    /**
     * 简称
     */
    @Column
    private String alias;

    /**
     * 所在政区（区域编码，逗号分隔）
     */
    @Column
    private String region;

    /**
     * 校徽
     */
    @Column
    private String logoPath;

    /**
     * 级别（GlobalEnum.AREA_RANK）
     */
    @Column
    private Integer rankCode;

    /**
     * 学校或校区
     */
    @Column
    private GlobalEnum.SCHOOL_TYPE type;

    /**
     * 学段ID，逗号分隔
     */
    @Column
    private String stageId;

    /**
     * 归属系统（业务线）
     */
    @Column
    private String ascription;

    /**
     * 所在政区ID
     */
    @Column
    private Long areaId;

    /**
     * 学制ID
     */
    @Column
    private Long eduDurationId;

    /**
     * 状态
     */
    @Column
    private String state;

    /**
     * 性质
     */
    @Column
    private String properties;

    /**
     * 是否学校
     */
    @Column
    private String isSchool;

    /**
     * 是否示范校
     */
    @Column
    private String isDemonstrate;

    /**
     * 是否虚拟学校
     */
    @Column
    private String isVirtualSchool;

}
