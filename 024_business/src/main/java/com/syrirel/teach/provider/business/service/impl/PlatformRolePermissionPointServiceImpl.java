/*
 * Service bean for the link between platform roles and permission points; it adds no methods of
 * its own, so all data access comes from the inherited BaseServiceImpl over
 * PlatformRolePermissionPointMapper.
 */
package com.syrirel.teach.provider.business.service.impl;

import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.business.mapper.PlatformRolePermissionPointMapper;
import com.syrirel.teach.provider.business.model.entity.PlatformRolePermissionPoint;
import com.syrirel.teach.provider.business.service.PlatformRolePermissionPointService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台角色与权限关联表 服务实现类
 * </p>
 *
 */
@Service
public class PlatformRolePermissionPointServiceImpl extends BaseServiceImpl<PlatformRolePermissionPointMapper, PlatformRolePermissionPoint> implements PlatformRolePermissionPointService {
    /**
     * Class logger; no method in this class writes to it.
     */
    private static final Logger log = LoggerFactory.getLogger(PlatformRolePermissionPointServiceImpl.class);

}
