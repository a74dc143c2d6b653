/*
 * Permission point view node for tree display. childList nests lower points of the same type.
 * hasChildren is a separate field and is not derived from childList, so whoever builds the Vo must
 * set it. status and statusValue are also both filled by the builder.
 */
package com.syrirel.teach.provider.business.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 平台权限点Vo：status 为状态名称，statusValue 为状态值
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PlatformPermissionPointVo extends BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String tag;

    /**
     * 业务系统
     */
    private String platformCode;

    /**
     * 状态
     */
    private String status;

    /**
     * 状态值
     */
    private String statusValue;

    /**
     * 备注
     */
    private String remark;

    /**
     * 上级ID
     */
    private Long parentId;

    /**
     * 创建时间
     */
    private LocalDateTime createdTime;

    /**
     * 下级
     */
    private List<PlatformPermissionPointVo> childList;

    /**
     * 是否有下级
     */
    private Boolean hasChildren;

}
