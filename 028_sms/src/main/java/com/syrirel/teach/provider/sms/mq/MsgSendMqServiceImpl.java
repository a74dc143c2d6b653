/*
 * Consumes messages from the "mq.msg.send.topic" RocketMQ topic and forwards each one to
 * MsgPushService. The raw body is read as text, parsed from JSON into MsgPushDto and passed to
 * pushMsg. Any failure along the way is logged with the message id and then rethrown.
 */
package com.syrirel.teach.provider.sms.mq;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.syrirel.teach.mq.annotation.EnableRocketMq;
import com.syrirel.teach.mq.annotation.RocketMqListener;
import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;
import com.syrirel.teach.provider.sms.service.MsgPushService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消息发送队列
 *
 */
@Service
@EnableRocketMq
public class MsgSendMqServiceImpl {
    private static final Logger log = LoggerFactory.getLogger(MsgSendMqServiceImpl.class);

    @Autowired
    private MsgPushService pushService;

    @RocketMqListener(topic = "mq.msg.send.topic", consumerGroup = "mq.msg.send.group")
    public void pullMessage(Message message) {
        log.info(" pullMessage 收到消息:{}", message.getMsgID());
        try {
            message.getBody();
            // new String(byte[]) decodes with the platform default charset, so the producer's
            // encoding must match it for non-ASCII text to survive.
            String body = new String(message.getBody());
            log.info(" pullMessage 收到消息,body:{}", body);
            MsgPushDto pushDto = JSONUtil.toBean(body, MsgPushDto.class);
            pushService.pushMsg(pushDto);
            log.info("message发送消息 success,msgId:{}", message.getMsgID());
        } catch (Exception e) {
            log.error(" pullMessage 消息消费错误,msgId:{}", JSONUtil.toJsonStr(message.getMsgID()), e);
            throw e;
        }
    }
}
