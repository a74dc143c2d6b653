/*
 * Persistence entity for the uc_platform_user table, mapped for both JPA (@Entity/@Table) and
 * MyBatis-Plus (@TableName), and accessed through PlatFormUserMapper. Lombok generates the
 * accessors, and equals and hashCode ignore the fields inherited from BaseEntity.
 */
package com.syrirel.teach.provider.platform.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @Description 平台用户信息
 **/
@Entity
@Table(name = "uc_platform_user")
@TableName("uc_platform_user")
@EqualsAndHashCode(callSuper = false)
@Data
public class PlatFormUserInfo extends BaseEntity implements Serializable {
    /**
     * Kept fixed so serialized instances stay compatible when fields change.
     */
    private static final long serialVersionUID = -4141269697713922168L;

    /**
     * 系统用户ID
     */
    private Long userId;

    private String unionId;

    private String openId;

    private Boolean mobileVisible;

    /**
     * PlatFormUserDto has no avatar fields, so these two values are not carried on that DTO.
     */
    private String avatarKey;

    private String avatarOrigin;

    private Boolean isFrozen;

    private Boolean isResigned;

    private Boolean isActivated;

    private String leaderUserId;

    private String workStation;

    private Integer joinTime;

    private Boolean isTenantManager;

    private String employeeNo;

    private Integer employeeType;

    private String enterpriseEmail;

    private String jobTitle;

}
