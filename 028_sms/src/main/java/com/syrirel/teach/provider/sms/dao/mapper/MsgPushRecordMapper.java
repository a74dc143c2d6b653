package com.syrirel.teach.provider.sms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushRecordPo;

/**
 * <p>
 * app推送消息 Mapper 接口
 * </p>
 *
 */
public interface MsgPushRecordMapper extends BaseMapper<MsgPushRecordPo> {

}
