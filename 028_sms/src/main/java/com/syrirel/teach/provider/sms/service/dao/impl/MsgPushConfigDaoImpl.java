package com.syrirel.teach.provider.sms.service.dao.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushConfigPo;
import com.syrirel.teach.provider.sms.dao.mapper.MsgPushConfigMapper;
import com.syrirel.teach.provider.sms.service.dao.MsgPushConfigDao;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息推送app对应配置 服务实现类
 * </p>
 *
 */
@Service
public class MsgPushConfigDaoImpl extends ServiceImpl<MsgPushConfigMapper, MsgPushConfigPo> implements MsgPushConfigDao {

}
