/*
 * Link row tying one user to one role, so a user with three roles has three rows. JPA and
 * MyBatis-Plus both map it to the same table name, which must stay equal in both annotations.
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
 * 平台用户与角色
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "uc_platform_user_role")
@TableName(value = "uc_platform_user_role")
public class PlatformUserRole extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    @Column
    private Long userId;

    /**
     * 角色ID
     */
    @Column
    private Long roleId;

}
