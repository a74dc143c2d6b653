package com.syrirel.teach.provider.sms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushConfigPo;

/**
 * <p>
 * app推送配置 Mapper 接口
 * </p>
 *
 */
public interface MsgPushConfigMapper extends BaseMapper<MsgPushConfigPo> {

}
