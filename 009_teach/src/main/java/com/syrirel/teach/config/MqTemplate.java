package com.syrirel.teach.config;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.SendResult;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * The type Mq template.
 */
@Component
public class MqTemplate {

    private static final Logger log = LoggerFactory.getLogger(MqTemplate.class);

    @Resource
    private Producer mqProducer;


    /**
     * Send mq send result.
     * 将对象序列化为 JSON 后发送消息
     *
     * @param body  the body
     * @param topic the topic
     * @return the send result
     */
    public SendResult sendMQ(Object body, String topic) {
        // The object is serialized to JSON text with JSONUtil and then sent through the String
        // overload, so consumers receive JSON.
        return this.sendMQ(JSONUtil.toJsonStr(body), topic);
    }


    /**
     * Send mq send result.
     *
     * @param json the json
     * @param topic the topic
     * @return the send result
     */
    public SendResult sendMQ(String json, String topic) {
        Message message = new Message();
        // getBytes() encodes with the JVM default charset, so consumers must decode the body with
        // that same charset.
        message.setBody(json.getBytes());
        message.setTopic(topic);
        // This is a blocking send. The topic and message id are logged only after it returns.
        SendResult sendResult = mqProducer.send(message);
        log.info("send mq {} ,messageId is {}", topic, sendResult.getMessageId());
        return sendResult;
    }


}
