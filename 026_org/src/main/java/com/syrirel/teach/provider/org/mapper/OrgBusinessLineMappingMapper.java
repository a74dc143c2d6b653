package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.entity.OrgBusinessLineMapping;

/**
 * <p>
 * 机构业务线关联表 Mapper 接口
 * </p>
 *
 */
public interface OrgBusinessLineMappingMapper extends BaseMapper<OrgBusinessLineMapping> {

}
