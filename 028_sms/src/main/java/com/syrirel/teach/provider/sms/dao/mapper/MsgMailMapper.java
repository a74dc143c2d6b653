package com.syrirel.teach.provider.sms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.sms.dao.entity.MsgMailPo;

/**
 * <p>
 * 消息邮箱 Mapper 接口
 * </p>
 *
 */
public interface MsgMailMapper extends BaseMapper<MsgMailPo> {

}
