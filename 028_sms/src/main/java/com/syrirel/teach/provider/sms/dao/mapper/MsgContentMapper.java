package com.syrirel.teach.provider.sms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;

/**
 * <p>
 * 消息内容 Mapper 接口
 * </p>
 *
 */
public interface MsgContentMapper extends BaseMapper<MsgContentPo> {

}
