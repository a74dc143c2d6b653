/*
 * Declares business-role operations on top of BaseService<BusinessRole>: create and update from a
 * BusinessRoleDto, batch delete by ID list, and lookups that return BusinessRoleVo.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.business.BusinessRoleDto;
import com.syrirel.teach.provider.system.model.dto.business.BusinessRoleQueryDto;
import com.syrirel.teach.provider.system.model.entity.business.BusinessRole;
import com.syrirel.teach.provider.system.model.vo.business.BusinessRoleVo;

import java.util.List;

/**
 * <p>
 *  接口服务类
 * </p>
 *
 */
public interface BusinessRoleService extends BaseService<BusinessRole> {

    Boolean save(BusinessRoleDto businessRoleDto);

    Boolean update(BusinessRoleDto businessRoleDto);

    /**
     * Takes a list, so several roles go in one call.
     */
    Boolean delete(List<Long> businessRoleIds);

    PageVo<BusinessRoleVo> list(BusinessRoleQueryDto businessRoleQueryDto);

    /**
     * Returns the VO form rather than the BusinessRole entity.
     */
    BusinessRoleVo getById(Long id);

    /**
     * Unlike list, takes no query DTO and returns a plain List with no paging.
     */
    List<BusinessRoleVo> listAll();
}
