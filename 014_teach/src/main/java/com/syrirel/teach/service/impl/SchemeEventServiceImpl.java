/*
 * Records an event against a scheme, publishes a JSON copy of it to a RocketMQ topic, and then
 * inserts the event row. The row and the message carry the same snowflake ID, scheme ID, type,
 * name and template, so a consumer can match a message to its stored row. The audit fields are
 * filled from the current user, or from a fixed fallback when no user info is available.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.config.RocketMQConstant;
import com.syrirel.teach.enums.EventType;
import com.syrirel.teach.model.vo.SchemeEventMqVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.SchemeEventBizMapper;
import com.syrirel.teach.repository.model.biz.SchemeEventBiz;
import com.syrirel.teach.service.ISchemeEventService;
import com.syrirel.teach.service.RocketMQProducer;
import com.syrirel.teach.service.UserInfoService;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SchemeEventServiceImpl implements ISchemeEventService {

    @Autowired
    private SchemeEventBizMapper schemeEventBizMapper;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private RocketMQProducer rocketMQProducer;
    @Autowired
    private RocketMQConstant rocketMQConstant;

    @Override
    public int addSchemeEvent(Long schemeId, Byte eventType, String eventTemplate) {

        // A null user does not fail the call. The event is then attributed to user ID -1 and the
        // fixed name set below.
        UserInfoVO userInfo = userInfoService.getUserInfo();

        Long userId = -1L;
        String userName = "MQ推送";

        if (userInfo != null) {
            userId = userInfo.getUserId();
            userName = userInfo.getName();
        }

        SchemeEventBiz schemeEventBiz = new SchemeEventBiz();
        schemeEventBiz.setSchemeEventId(SnowFlakeIDGenerator.nextNumber());
        schemeEventBiz.setEventType(eventType);
        // The name is derived from the type code through EventType, so the row and the message
        // always show the same name for a given type.
        schemeEventBiz.setEventName(EventType.getDesc(eventType));
        schemeEventBiz.setEventTemplate(eventTemplate);
        schemeEventBiz.setEventTime(new Date());
        schemeEventBiz.setSchemeId(schemeId);
        schemeEventBiz.setGmtCreate(new Date());
        schemeEventBiz.setCreateUser(userId);
        schemeEventBiz.setCreateName(userName);
        schemeEventBiz.setGmtModified(new Date());
        schemeEventBiz.setUpdateUser(userId);
        schemeEventBiz.setUpdateName(userName);
        schemeEventBiz.setDelFlag(false);

        // The message gets its own new Date rather than the row's eventTime, so the two timestamps
        // can differ slightly.
        SchemeEventMqVO schemeEventMqVO = SchemeEventMqVO.builder()
                .schemeEventId(schemeEventBiz.getSchemeEventId())
                .schemeId(schemeEventBiz.getSchemeId())
                .eventType(schemeEventBiz.getEventType())
                .eventName(schemeEventBiz.getEventName())
                .eventTemplate(schemeEventBiz.getEventTemplate())
                .eventTime(new Date())
                .build();

        // The message is published before the insert. Its key is built only from the scheme ID, so
        // every event of one scheme shares a key. The JSON payload is encoded with the platform
        // default charset, because getBytes() is called without arguments.
        rocketMQProducer.pushMessage(rocketMQConstant.getSchemeEventToApplyTopic(),
                rocketMQConstant.getSchemeEventToApplyTag(),
                "SCHEME_EVENT_ID_" + schemeId, JSONObject.toJSONString(schemeEventMqVO).getBytes());

        // The result is the mapper's insert count. The outcome of pushMessage is not checked, so
        // this count says nothing about delivery.
        return schemeEventBizMapper.insert(schemeEventBiz);
    }
}
