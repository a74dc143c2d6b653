/*
 * Pairs one owner id with many target ids, e.g. role 5 with permission points [7, 9].
 */
package com.syrirel.teach.provider.business.model.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 关联：角色与权限点（id 为角色），或用户与角色（id 为用户）
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PlatformAssociateDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private List<Long> ids;
}
