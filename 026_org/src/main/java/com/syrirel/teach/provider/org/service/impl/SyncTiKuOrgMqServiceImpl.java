/*
 * Publishes school sync notices to a message queue through the ONS Producer bean named esProducer.
 * sendSyncMessage wraps the tag and the school ids in a SyncMessageDto, serializes it to JSON with
 * Hutool, and passes the UTF-8 bytes to pushMessage. pushMessage logs the topic and tag, then
 * sends.
 */
package com.syrirel.teach.provider.org.service.impl;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.syrirel.teach.provider.org.model.dto.SyncMessageDto;
import com.syrirel.teach.provider.org.service.SyncTiKuOrgMqService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构数据同步到题库：消息体为 SyncMessageDto（操作类型 + 学校ID）的 JSON
 * </p>
 */
@Service
public class SyncTiKuOrgMqServiceImpl implements SyncTiKuOrgMqService {
    private static final Logger log = LoggerFactory.getLogger(SyncTiKuOrgMqServiceImpl.class);

    @Resource(name = "esProducer")
    private Producer producer;

    @Override
    public void sendSyncMessage(String topic, String tag, List<Long> schoolIds) {
        SyncMessageDto syncMessageDto = new SyncMessageDto();
        // The tag is also the handle type inside the body, so consumers see the operation both in
        // the message tag and in the JSON.
        syncMessageDto.setHandleType(tag);
        syncMessageDto.setIds(schoolIds);
        pushMessage(new Message(topic, tag, JSONUtil.toJsonStr(syncMessageDto).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void pushMessage(Message message) {
        log.info("sync message topic[{}] tag[{}]", message.getTopic(), message.getTag());
        producer.send(message);
    }
}
