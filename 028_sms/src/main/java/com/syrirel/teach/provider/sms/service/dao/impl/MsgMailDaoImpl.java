package com.syrirel.teach.provider.sms.service.dao.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.syrirel.teach.provider.sms.dao.entity.MsgMailPo;
import com.syrirel.teach.provider.sms.dao.mapper.MsgMailMapper;
import com.syrirel.teach.provider.sms.service.dao.MsgMailDao;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 邮箱消息 服务实现类
 * </p>
 *
 */
@Service
public class MsgMailDaoImpl extends ServiceImpl<MsgMailMapper, MsgMailPo> implements MsgMailDao {

}
