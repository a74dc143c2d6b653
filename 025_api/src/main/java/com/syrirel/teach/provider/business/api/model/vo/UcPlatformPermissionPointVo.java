/*
 * Platform permission point view: a name, a tag and the platform code it belongs to, over an
 * inherited id that Lombok equality ignores because callSuper is false.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 平台权限点
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UcPlatformPermissionPointVo extends BaseBriefVo implements Serializable {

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

}
