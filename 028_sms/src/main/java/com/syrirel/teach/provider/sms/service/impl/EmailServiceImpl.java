/*
 * Validates an email request and hands it to HuToolEmailUtils. The recipient, title and content
 * are checked in that order with PubUtils.isNull, and each missing field raises its own
 * BusinessException error code. The isHtml flag is passed along unchanged.
 */
package com.syrirel.teach.provider.sms.service.impl;

import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.provider.sms.model.dto.SendEmailDto;
import com.syrirel.teach.provider.sms.service.EmailService;
import com.syrirel.teach.provider.sms.utils.HuToolEmailUtils;
import com.syrirel.teach.util.PubUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述 : 邮件接口实现类
 */
@Service
public class EmailServiceImpl implements EmailService {

    private static final Logger log = LoggerFactory.getLogger(EmailServiceImpl.class);

    @Resource
    private HuToolEmailUtils emailUtils;

    /**
     * 发送邮件：不支持携带附件发送邮件
     *
     * @param dto 邮件对象封装
     * @return boolean
     */
    @Override
    public Boolean sendEmail(SendEmailDto dto) {
        if (PubUtils.isNull(dto.getToUser())) {
            //判断收信人邮件地址是否为空
            throw new BusinessException(ErrorCodeEnum.TO_USER_MAIL_NOT_NULL);
        }
        // Checks stop at the first failure, so a request with a recipient but no title and no
        // content reports only MAIL_TITLE_NOT_NULL.
        if (PubUtils.isNull(dto.getTitle())) {
            //判断邮箱标题是否为空
            throw new BusinessException(ErrorCodeEnum.MAIL_TITLE_NOT_NULL);
        }
        if (PubUtils.isNull(dto.getContent())) {
            //判断邮箱内容是否为空
            throw new BusinessException(ErrorCodeEnum.MAIL_CONTENT_NOT_NULL);
        }
        // isHtml is forwarded as is, including null, and the send result is returned unchanged.
        return emailUtils.sendEmail(dto.getToUser(), dto.getTitle(), dto.getContent(), dto.getIsHtml());
    }

}
