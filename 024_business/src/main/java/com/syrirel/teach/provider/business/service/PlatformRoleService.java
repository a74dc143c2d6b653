/*
 * Declares platform role create, update, delete, lookup and paged listing, plus two operations
 * that link roles to permissions and users to roles, over the generic BaseService for
 * PlatformRole.
 */
package com.syrirel.teach.provider.business.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.business.model.dto.PlatformAssociateDto;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleDto;
import com.syrirel.teach.provider.business.model.dto.PlatformRoleQueryDto;
import com.syrirel.teach.provider.business.model.entity.PlatformRole;
import com.syrirel.teach.provider.business.model.vo.PlatformRoleVo;

import java.util.List;

public interface PlatformRoleService extends BaseService<PlatformRole> {

    Boolean save(PlatformRoleDto platformRoleDto);

    Boolean update(PlatformRoleDto platformRoleDto);

    Boolean delete(List<Long> ids);

    PlatformRoleVo getById(Long id);

    PageVo<PlatformRoleVo> list(PlatformRoleQueryDto roleQueryDto);

    /**
     * Both association methods take the same PlatformAssociateDto, so its fields serve either link
     * direction.
     */
    Boolean roleToPermission(PlatformAssociateDto associateDto);

    Boolean userToRole(PlatformAssociateDto associateDto);
}
