/*
 * MyBatis-Plus service for message content rows, with an added lookup of all rows whose msgId is
 * in a given collection.
 */
package com.syrirel.teach.provider.sms.service.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;

import java.util.Collection;
import java.util.List;

/**
 * <p>
 * 消息内容 服务类
 * </p>
 *
 */
public interface MsgContentDao extends IService<MsgContentPo> {

    List<MsgContentPo> queryByMsgId(Collection<String> msgIds);
}
