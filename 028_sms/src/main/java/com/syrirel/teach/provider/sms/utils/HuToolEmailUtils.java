/*
 * Sends one email through Hutool's MailUtil, using SMTP settings read from BaseCoreProperties on
 * each call, and reports the outcome as a Boolean instead of throwing.
 */
package com.syrirel.teach.provider.sms.utils;

import cn.hutool.extra.mail.MailAccount;
import cn.hutool.extra.mail.MailUtil;

import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.config.properties.HuToolEmailProperties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class HuToolEmailUtils {

    private static final Logger log = LoggerFactory.getLogger(HuToolEmailUtils.class);

    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Builds a fresh MailAccount on each call, with authentication always on. Any failure,
     * including missing settings, is logged at debug level and sets the result to false, so true
     * only means MailUtil.send returned without an exception.
     */
    public Boolean sendEmail(String toUser, String title, String content, Boolean isHtml) {
        Boolean result = true;
        try {
            HuToolEmailProperties huToolMail = baseCoreProperties.getHuToolEmail();
            MailAccount account = new MailAccount();
            account.setHost(huToolMail.getHost());
            account.setPort(huToolMail.getPort());
            account.setAuth(true);
            account.setFrom(huToolMail.getFrom());
            account.setUser(huToolMail.getUser());
            account.setPass(huToolMail.getPass());
            account.setSslEnable(huToolMail.getSslEnable());
            MailUtil.send(account, toUser, title, content, isHtml);
        } catch (Exception e) {
            log.debug("hutool发送邮件异常{}", e.getMessage());
            result = false;
        }
        return result;
    }
}
