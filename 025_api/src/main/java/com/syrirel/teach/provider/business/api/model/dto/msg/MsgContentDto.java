/*
 * Carries one message's title, text, jump target and type as a Lombok-generated mutable bean.
 */
package com.syrirel.teach.provider.business.api.model.dto.msg;

import java.util.Map;

import lombok.Data;

@Data
public class MsgContentDto {
    private String msgId;
    /**
     * 消息标题
     */
    private String title;

    /**
     * 消息文本
     */
    private String text;

    private String jumpUrl;

    private Integer jumpType;

    private String msgType;

    /**
     * Extra string key-value pairs; null until set.
     */
    private Map<String, String> extraData;
}
