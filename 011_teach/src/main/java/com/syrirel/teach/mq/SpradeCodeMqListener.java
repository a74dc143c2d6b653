/*
 * Consumes spread-code callback messages: the UTF-8 JSON body is mapped onto a spread-text record
 * and passed to the package template service to update a group. The integer result is only logged.
 */
package com.syrirel.teach.mq;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.syrirel.teach.config.mq.MQConsumerListener;
import com.syrirel.teach.repository.model.mq.SpreadTextPO;
import com.syrirel.teach.service.PackageTemplateService;

import java.nio.charset.StandardCharsets;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SpradeCodeMqListener {

    private static final Logger log = LoggerFactory.getLogger(SpradeCodeMqListener.class);

    @Resource
    private PackageTemplateService packageTemplateService;

    @MQConsumerListener(groupId = "${tiku.spread.code.back.group}", topicId = "${tiku.spread.code.back.topic}")
    public void updateGroup(Message message){

        log.info("进入消费监听------++++++++++++----------——————+++++++++++++++++++");
        String objectStr = new String(message.getBody(), StandardCharsets.UTF_8);
        SpreadTextPO spreadTextPO = JSONUtil.toBean(objectStr,SpreadTextPO.class);
        log.info("铺码返回消息为{}",spreadTextPO);
        // No try/catch surrounds these steps, so any parsing or service exception leaves this
        // method unchanged.
        int result = packageTemplateService.updateGroup(spreadTextPO);

        log.info("设置铺码文件成功{}",result);
    }


}
