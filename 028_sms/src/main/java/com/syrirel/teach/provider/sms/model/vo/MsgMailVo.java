/*
 * Flattened view of one mail joined with its message content. MsgMailServiceImpl fills it by
 * copying matching property names from both rows, so these field names must match those entities.
 */
package com.syrirel.teach.provider.sms.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 站内信：信件与其消息内容
 */
@Data
public class MsgMailVo implements Serializable {

    /**
     * Holds the mail row's id, because mail properties are copied after content properties.
     */
    private Long id;

    private String msgId;

    private String title;

    private String text;

    private String jumpUrl;

    private Integer jumpType;

    private String msgType;

    private String extraData;

    private String source;

    private String msgGroup;

    /**
     * 0 未读，1 已读
     */
    private Integer readStatus;

    private LocalDateTime createTime;
}
