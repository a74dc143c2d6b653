package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.OrgResourceMapping;

/**
 * <p>
 * 机构资源授权关联表 Mapper 接口
 * </p>
 *
 */
public interface OrgResourceMappingMapper extends BaseMapper<OrgResourceMapping> {

}
