package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.OrgResourceMapping;

/**
 * <p>
 * 组织学校资源映射表 服务类
 * </p>
 */
public interface OrgResourceMappingService extends IService<OrgResourceMapping> {

}
