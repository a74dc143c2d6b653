package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 发送邮件参数
 */
@Data
public class SendEmailDto implements Serializable {

    /**
     * 收件人邮箱，多个用逗号分隔
     */
    private String toUser;

    /**
     * 邮件标题
     */
    private String title;

    /**
     * 邮件内容
     */
    private String content;

    /**
     * 内容是否为 html
     */
    private Boolean isHtml;
}
