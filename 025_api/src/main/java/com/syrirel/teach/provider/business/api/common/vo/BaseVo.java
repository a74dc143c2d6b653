/*
 * Serializable view-object base class that adds a delete flag, revision, record id and school name
 * to the fields it inherits.
 */
package com.syrirel.teach.provider.business.api.common.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality and hashCode use only the four listed fields. Inherited fields are left out, so two
 * objects that differ only in parent fields compare equal.
 */
@Data
@EqualsAndHashCode(of = {"revision", "dataId", "delFlag", "schoolName"})
public class BaseVo extends BaseBriefVo implements Serializable {
    /**
     * 序列化与反序列化版本号
     */
    private static final long serialVersionUID = -3168308331520197461L;

    /**
     * 是否有效 0,有效;大于0,无效
     */
    private String delFlag;

    /**
     * 版本号
     */
    private Long revision;

    /**
     * 记录id
     */
    private Long dataId;

    /**
     * 学校名称
     */
    private String schoolName;

}
