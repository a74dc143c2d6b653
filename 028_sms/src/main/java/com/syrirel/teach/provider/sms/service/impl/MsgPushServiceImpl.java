/*
 * Handles one push: stores the message content, writes an unread mail for each new recipient, then
 * sends the push to a MsgHandler for each requested channel. Spring fills the handlers map with
 * every MsgHandler bean, keyed by bean name. MsgChannelTypeEnum gives the bean name for each
 * channel code. Content and mails are written before any channel runs, and users who already have
 * a mail for this msgId get no second one.
 */
package com.syrirel.teach.provider.sms.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.provider.business.api.common.enums.msg.MsgChannelTypeEnum;
import com.syrirel.teach.provider.business.api.model.dto.msg.MsgContentDto;
import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;
import com.syrirel.teach.provider.sms.dao.entity.MsgContentPo;
import com.syrirel.teach.provider.sms.dao.entity.MsgMailPo;
import com.syrirel.teach.provider.sms.service.MsgHandler;
import com.syrirel.teach.provider.sms.service.MsgPushService;
import com.syrirel.teach.provider.sms.service.dao.MsgContentDao;
import com.syrirel.teach.provider.sms.service.dao.MsgMailDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消息推送入口（http 与 mq）：按 msgId 保存消息内容，给每个用户写一封站内信，再把每个渠道交给它的 MsgHandler
 */
@Service
public class MsgPushServiceImpl implements MsgPushService {
    private static final Logger log = LoggerFactory.getLogger(MsgPushServiceImpl.class);

    @Autowired
    private MsgContentDao contentDao;
    @Autowired
    private MsgMailDao mailDao;
    @Autowired
    private Map<String, MsgHandler> handlers;

    @Override
    public void pushMsg(MsgPushDto pushDto) {
        MsgContentDto content = pushDto.getContent();
        // A null extraData is stored as the JSON text of an empty map.
        Map<String, String> extraData = content.getExtraData() == null ? Collections.emptyMap() : content.getExtraData();
        contentDao.saveOrUpdate(new MsgContentPo()
                .setMsgId(pushDto.getMsgId())
                .setTitle(content.getTitle())
                .setText(content.getText())
                .setJumpUrl(content.getJumpUrl())
                .setJumpType(content.getJumpType())
                .setMsgType(content.getMsgType())
                .setExtraData(JSON.toJSONString(extraData)));
        saveMails(pushDto);
        // With no channels, only the content and mails are written.
        if (CollectionUtil.isEmpty(pushDto.getChannelTypes())) {
            return;
        }
        for (Integer channelType : pushDto.getChannelTypes()) {
            MsgChannelTypeEnum channel = MsgChannelTypeEnum.getByCode(channelType);
            // Unknown channel codes are logged and skipped, so the remaining channels still run.
            if (channel == null) {
                log.warn("unknown channelType:{},msgId:{}", channelType, pushDto.getMsgId());
                continue;
            }
            handlers.get(channel.getHandler()).handle(pushDto);
        }
    }

    /**
     * 站内信：已有此消息信件的用户跳过，重复推送不会重复写
     */
    private void saveMails(MsgPushDto pushDto) {
        if (CollectionUtil.isEmpty(pushDto.getUserIds())) {
            return;
        }
        // Users missing from the map get their own id as data user id.
        Map<Long, Long> dataUserIdMap = pushDto.getDataUserIdMap() == null ? new HashMap<>() : pushDto.getDataUserIdMap();
        Set<Long> existing = mailDao.list(Wrappers.<MsgMailPo>lambdaQuery()
                        .eq(MsgMailPo::getMsgId, pushDto.getMsgId())
                        .in(MsgMailPo::getUserId, pushDto.getUserIds()))
                .stream().map(MsgMailPo::getUserId).collect(Collectors.toSet());
        List<MsgMailPo> mails = new ArrayList<>();
        for (Long userId : pushDto.getUserIds()) {
            // The set starts with the users who already hold this msgId. add returns false for
            // them and for repeats in the list. For example, userIds [5, 7, 5] with 7 existing
            // writes one mail, for 5.
            if (existing.add(userId)) {
                mails.add(new MsgMailPo()
                        .setMsgId(pushDto.getMsgId())
                        .setUserId(userId)
                        .setDataUserId(dataUserIdMap.getOrDefault(userId, userId))
                        .setTargetApp(pushDto.getTargetApp())
                        .setSource(pushDto.getSource())
                        .setMsgGroup(pushDto.getMsgGroup())
                        .setReadStatus(0));
            }
        }
        // A single batch insert after the loop writes all the new mails.
        mailDao.saveBatch(mails);
    }
}
