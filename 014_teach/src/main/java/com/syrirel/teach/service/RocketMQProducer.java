/*
 * Wraps the injected ONS Producer to send messages asynchronously. pushMessage builds a Message
 * and returns without waiting for the send to finish, and a callback only logs the outcome.
 */
package com.syrirel.teach.service;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.OnExceptionContext;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.SendCallback;
import com.aliyun.openservices.ons.api.SendResult;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 *
 * @Classname RocketMQProducer
 **/
@Component
public class RocketMQProducer {

    private static final Logger log = LoggerFactory.getLogger(RocketMQProducer.class);

    @Resource
    private Producer producer;

    public void pushMessage(final String topic, final String tag, final String key, final byte[] body) {
        Message message = new Message(topic, tag, key, body);
        // sendAsync does not block, so failures reported to the callback are not thrown to the
        // caller. Instead, onException logs the error together with the JSON form of the body.
        producer.sendAsync(message, new SendCallback() {
            @Override
            public void onSuccess(SendResult sendResult){
                log.info("topic:{}，tag:{}，消息发送成功，MessageId：{}", topic, tag, sendResult.getMessageId());
            }

            @Override
            public void onException(OnExceptionContext context) {
                log.error(context.getException().getMessage(), context.getException());
                log.error("topic:{}，tag:{}，消息发送失败，消息体：{}，MessageId：{}", topic, tag, JSONObject.toJSONString(body), context.getMessageId());
            }
        });
        // Runs right after sendAsync returns, possibly before either callback fires.
        log.info("send message async. topic=" + message.getTopic() + ", msgId=" + message.getMsgID());
    }
}
