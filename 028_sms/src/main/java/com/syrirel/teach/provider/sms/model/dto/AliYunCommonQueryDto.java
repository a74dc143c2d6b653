/*
 * Query parameters for sent SMS records, filtered by phone, business id and send date, and paged
 * by pageSize and currentPage.
 */
package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 阿里云短信发送记录查询参数
 */
@Data
public class AliYunCommonQueryDto implements Serializable {

    private String phoneNumber;

    private String bizId;

    private String sendDate;

    private Long pageSize;

    private Long currentPage;
}
