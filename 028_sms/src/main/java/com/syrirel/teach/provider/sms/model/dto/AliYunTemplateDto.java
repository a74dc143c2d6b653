/*
 * Carries an SMS template's type, name, content, remark and code; Lombok @Data generates the
 * accessors and equality.
 */
package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 阿里云短信模板参数
 */
@Data
public class AliYunTemplateDto implements Serializable {

    private Integer templateType;

    private String templateName;

    private String templateContent;

    private String remark;

    private String templateCode;
}
