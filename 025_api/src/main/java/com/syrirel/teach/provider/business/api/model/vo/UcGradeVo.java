/*
 * Grade view of a name and a code over the inherited id, which callSuper = true keeps inside
 * equals and hashCode.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 年级
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UcGradeVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = -2975402457405133560L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;
}
