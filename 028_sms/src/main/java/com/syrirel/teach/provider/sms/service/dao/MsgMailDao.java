package com.syrirel.teach.provider.sms.service.dao;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.sms.dao.entity.MsgMailPo;

/**
 * <p>
 * 邮箱消息 服务类
 * </p>
 *
 */
public interface MsgMailDao extends IService<MsgMailPo> {

}
