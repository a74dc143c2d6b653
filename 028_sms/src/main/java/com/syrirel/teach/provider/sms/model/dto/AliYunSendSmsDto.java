package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 阿里云发送短信参数
 */
@Data
public class AliYunSendSmsDto implements Serializable {

    /**
     * 接收短信的手机号，多个用逗号分隔
     */
    private String phoneNumbers;

    /**
     * 短信签名
     */
    private String signName;

    /**
     * 短信模板code
     */
    private String templateCode;

    /**
     * 模板变量，json
     */
    private String templateParam;

    /**
     * 上行短信扩展码
     */
    private String smsUpExtendCode;

    /**
     * 外部流水号
     */
    private String outId;
}
