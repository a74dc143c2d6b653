/*
 * View of one user-to-role link, holding the same two ids as PlatformUserRole.
 */
package com.syrirel.teach.provider.business.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 平台用户与角色Vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PlatformUserRoleVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 角色ID
     */
    private Long roleId;

}
