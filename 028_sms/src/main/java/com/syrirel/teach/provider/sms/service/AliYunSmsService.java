package com.syrirel.teach.provider.sms.service;

import com.syrirel.teach.provider.sms.model.dto.AliYunSendSmsDto;

/**
 * 描述 : 短信接口类
 */
public interface AliYunSmsService {

    /**
     * 发送短信
     *
     * @param aliYunSendSmsDto 短信参数
     * @return boolean
     */
    Boolean sendSms(AliYunSendSmsDto aliYunSendSmsDto);
}
