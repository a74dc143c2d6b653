/*
 * School view for public interfaces, adding name, code, alias, region, logo, area, school-system,
 * stage and ascription fields to the inherited id.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 学校（公共接口）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PubSchoolVo extends BaseBriefVo implements Serializable {

    /**
     * Because callSuper = false, two instances with equal fields here are equal even if their ids
     * differ.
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
     * 所在政区
     */
    private String region;

    /**
     * 校徽
     */
    private String logoPath;

    /**
     * 所在政区ID
     */
    private Long areaId;

    /**
     * 学制ID
     */
    private Long eduDurationId;

    /**
     * 学段ID，逗号分隔
     */
    private String stageId;

    /**
     * 归属系统
     */
    private String ascription;

}
