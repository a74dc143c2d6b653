package com.syrirel.teach.provider.sms.service.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushConfigPo;

/**
 * <p>
 * 消息推送app对应配置 服务类
 * </p>
 *
 */
public interface MsgPushConfigDao extends IService<MsgPushConfigPo> {

}
