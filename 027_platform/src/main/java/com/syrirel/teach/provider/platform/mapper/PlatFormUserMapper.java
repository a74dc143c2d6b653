package com.syrirel.teach.provider.platform.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.platform.model.entity.PlatFormUserInfo;

/**
 * @Description 平台用户信息
 **/
public interface PlatFormUserMapper  extends IBaseMapper<PlatFormUserInfo> {
}
