/*
 * Describes one push request as a Lombok bean: recipient user IDs, channel types, source, target
 * app and group, with the message body nested in content.
 */
package com.syrirel.teach.provider.business.api.model.dto.msg;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class MsgPushDto {

    private List<Long> userIds;

    private Map<Long, Long> dataUserIdMap;

    private List<Integer> channelTypes;

    private String msgId;

    /**
     * 消息来源
     */
    private String source;

    private Integer targetApp;

    /**
     * 消息组
     */
    private String msgGroup;

    private MsgContentDto content;


}
