/*
 * Maps a role–permission point link row, with JPA and MyBatis-Plus annotations naming the same
 * table, so both must change together.
 */
package com.syrirel.teach.provider.business.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.syrirel.teach.common.entity.BaseEntity;
import lombok.Data;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "uc_platform_role_permission_point")
@TableName("uc_platform_role_permission_point")
public class PlatformRolePermissionPoint extends BaseEntity implements Serializable {

	private static final long serialVersionUID = -9745692378223578L;

	/**
	 * Each row pairs one role id with one permission point id, so a role with several points needs
	 * several rows.
	 */
	@Column(columnDefinition = "bigint  comment '角色id'")
	private Long roleId;

	@Column(columnDefinition = "bigint  comment '权限点id'")
	private Long permissionPointId;
}
