package com.syrirel.teach.provider.sms.service.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushRecordPo;

/**
 * <p>
 * 消息推送记录 服务类
 * </p>
 *
 */
public interface MsgPushRecordDao extends IService<MsgPushRecordPo> {

}
