/*
 * Business role view holding a name and a code on top of the inherited id; Lombok equality ignores
 * that id since callSuper is false.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 业务角色
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UcBusinessRoleVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

}
