/*
 * Role row mapped on one table for JPA and MyBatis-Plus alike. It stores no permission links;
 * those travel as perIds in PlatformRoleDto and PlatformRoleVo. Equality ignores BaseEntity fields
 * because callSuper is false.
 */
package com.syrirel.teach.provider.business.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台角色
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_platform_role")
@TableName(value = "uc_platform_role")
public class PlatformRole extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    @Column
    private String name;

    /**
     * 标识
     */
    @Column
    private String tag;

    /**
     * 业务系统
     */
    @Column
    private String platformCode;

    /**
     * 状态
     */
    @Column
    private String status;

    /**
     * 备注
     */
    @Column
    private String remark;

}
