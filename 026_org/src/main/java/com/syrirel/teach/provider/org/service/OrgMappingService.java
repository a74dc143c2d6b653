/*
 * Adds two lookups to IService CRUD on OrgMappingInfo: one by parent org id, and one that turns a
 * list of org ids into accessible org ids.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.OrgMappingInfo;

import java.util.List;

/**
 * <p>
 * 组织树权限信息表 服务类
 * </p>
 */
public interface OrgMappingService extends IService<OrgMappingInfo> {

    List<OrgMappingInfo> selectByParentOrgId(Long orgId);

    List<Long> getAccessOrgByOrgId(List<Long> orgId);
}
