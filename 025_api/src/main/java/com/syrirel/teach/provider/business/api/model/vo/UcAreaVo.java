/*
 * Area view with name, code, full name, parent id and rank; parentId points each area at the one
 * above it.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 政区，与服务端 AreaUcVo 同形
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UcAreaVo extends BaseBriefVo implements Serializable {

    /**
     * callSuper = false keeps the inherited id out of equals and hashCode.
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
     * 全称
     */
    private String fullName;

    /**
     * 上级ID
     */
    private Long parentId;

    /**
     * 级别
     */
    private Integer rankCode;

}
