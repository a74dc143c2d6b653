/*
 * Parameters for marking mail messages as read: either all of a user's unread messages (type 1),
 * or only the messages listed in msgIds (type 2).
 */
package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class MsgMailReadParamDto implements Serializable {

    /**
     * 操作用户
     */
    private Long userId;


    /**
     * 操作用户数据权限id
     */
    private Long userDataId;

    /**
     * 1-所有未读消息(忽略msgIds)
     * 2-标记指定msgIds消息为已读
     */
    private Integer appAlasType;

    /**
     * 不能全部未读时，需要指定msgIds
     */
    private String msgIds;

}
