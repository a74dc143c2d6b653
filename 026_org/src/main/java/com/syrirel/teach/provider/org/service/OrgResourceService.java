/*
 * Adds one lookup to MyBatis-Plus IService CRUD on OrgResource, resolving a code string to its
 * Long id.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.OrgResource;

/**
 * <p>
 * 组织资源表 服务类
 * </p>
 */
public interface OrgResourceService extends IService<OrgResource> {

    Long getIdByCode(String code);
}
