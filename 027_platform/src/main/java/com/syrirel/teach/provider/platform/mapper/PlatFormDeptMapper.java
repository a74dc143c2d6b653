package com.syrirel.teach.provider.platform.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.platform.model.entity.PlatFormDeptInfo;

/**
 *
 * @Description 部门基础信息数据访问对象
 **/
public interface PlatFormDeptMapper extends IBaseMapper<PlatFormDeptInfo> {
}
