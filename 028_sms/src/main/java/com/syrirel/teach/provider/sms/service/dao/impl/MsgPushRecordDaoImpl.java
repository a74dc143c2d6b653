package com.syrirel.teach.provider.sms.service.dao.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushRecordPo;
import com.syrirel.teach.provider.sms.dao.mapper.MsgPushRecordMapper;
import com.syrirel.teach.provider.sms.service.dao.MsgPushRecordDao;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息推送记录 服务实现类
 * </p>
 *
 */
@Service
public class MsgPushRecordDaoImpl extends ServiceImpl<MsgPushRecordMapper, MsgPushRecordPo> implements MsgPushRecordDao {

}
