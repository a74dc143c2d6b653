package com.syrirel.teach.provider.platform.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.platform.model.entity.PlatFormInfo;

/**
 *
 * @Description 平台管理数据访问接口
 **/
public interface PlatFormMapper extends IBaseMapper<PlatFormInfo> {
}
