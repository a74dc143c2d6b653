package com.syrirel.teach.provider.org.service;

import com.aliyun.openservices.ons.api.Message;

import java.util.List;

/**
 * sendSyncMessage takes topic, tag and school ids, while pushMessage takes an already built ONS
 * Message.
 */
public interface SyncTiKuOrgMqService {

    /**
     * 发送同步题库组织信息MQ消息
     * @param topic topic
     * @param tag 标签
     * @param schoolIds 学校ID列表
     */
    void sendSyncMessage(String topic, String tag, List<Long> schoolIds);

    /**
     * 推送消息
     * @param message 消息
     */
    void pushMessage(Message message);

}
