package com.syrirel.teach.provider.sms.service;

import com.syrirel.teach.provider.sms.model.dto.SendEmailDto;

/**
 * 描述 : 邮件接口类
 */
public interface EmailService {

    /**
     * 发送邮件
     *
     * @param sendEmailDto 邮件参数
     * @return boolean
     */
    Boolean sendEmail(SendEmailDto sendEmailDto);
}
