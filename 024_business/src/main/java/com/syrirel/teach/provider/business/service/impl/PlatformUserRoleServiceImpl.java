/*
 * Gives user-role link rows the generic base service operations and adds no methods of its own.
 * The role service uses it to batch-insert links in userToRole.
 */
package com.syrirel.teach.provider.business.service.impl;

import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.mapper.PlatformUserRoleMapper;
import com.syrirel.teach.provider.business.model.entity.PlatformUserRole;
import com.syrirel.teach.provider.business.service.PlatformUserRoleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 平台-用户-角色关联 Service Impl
 */
@Service
@SuppressWarnings("unchecked")
public class PlatformUserRoleServiceImpl extends BaseServiceImpl<PlatformUserRoleMapper, PlatformUserRole> implements PlatformUserRoleService {

    private static final Logger log = LoggerFactory.getLogger(PlatformUserRoleServiceImpl.class);

}
