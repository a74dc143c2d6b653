/*
 * Sends SMS through AliYunUtils using the access key and secret from the aliyunSms section of
 * BaseCoreProperties. The credentials are read on every call, and the result from AliYunUtils is
 * returned unchanged.
 */
package com.syrirel.teach.provider.sms.service.impl;

import com.syrirel.teach.config.properties.AliYunSmsProperties;
import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.provider.sms.model.dto.AliYunSendSmsDto;
import com.syrirel.teach.provider.sms.service.AliYunSmsService;
import com.syrirel.teach.provider.sms.utils.AliYunUtils;
import com.syrirel.teach.util.redis.RedisUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述 : 短信接口实现类
 */
@Service
public class AliYunSmsServiceImpl implements AliYunSmsService {

    private static final Logger log = LoggerFactory.getLogger(AliYunSmsServiceImpl.class);

    @Resource
    private AliYunUtils aliYunUtils;
    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private RedisUtil redisUtil;

    /**
     * 发送短信
     *
     * @param aliYunSendSmsDto 短信对象封装
     * @return boolean
     */
    @Override
    public Boolean sendSms(AliYunSendSmsDto aliYunSendSmsDto) {
        // getAliyunSms must return a non-null section; otherwise the getter calls below throw
        // NullPointerException before anything is sent.
        AliYunSmsProperties aliyunSms = baseCoreProperties.getAliyunSms();
        String accessKey = aliyunSms.getAccessKey();
        String accessSecret = aliyunSms.getAccessSecret();
        // The DTO is passed through without any checks of its own.
        return aliYunUtils.sendSms(accessKey, accessSecret, aliYunSendSmsDto);
    }


}
