/*
 * Adds one query to MyBatis-Plus IService CRUD on OrgBusinessLineMapping, filtering by a
 * business-line string and a list of school ids.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.entity.OrgBusinessLineMapping;

import java.util.List;

/**
 * <p>
 * 组织与业务条线映射表 服务类
 * </p>
 */
public interface OrgBusinessLineMappingService extends IService<OrgBusinessLineMapping> {

    List<OrgBusinessLineMapping> getMappingByBusinessLine(String businessLine, List<Long> schoolIds);
}
