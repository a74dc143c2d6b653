/*
 * Row of uc_msg_mail that links one user and data user id to a message by msgId.
 * MsgPushServiceImpl writes these rows with readStatus 0, and MsgMailServiceImpl pages them,
 * counts them and marks them read.
 */
package com.syrirel.teach.provider.sms.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 站内信：每个用户（及其数据权限id）每条消息一行，readStatus 0 未读、1 已读
 */
@Data
@TableName("uc_msg_mail")
@Accessors(chain = true)
public class MsgMailPo {

    @Id
    @TableId(type = IdType.AUTO)
    private Long id;

    @Column
    private String msgId;

    @Column
    private Long userId;

    /**
     * MsgPushServiceImpl fills this from the push's data-user map and falls back to userId when
     * the map has no entry.
     */
    @Column
    private Long dataUserId;

    @Column
    private Integer targetApp;

    @Column
    private String source;

    @Column
    private String msgGroup;

    @Column
    private Integer readStatus;

    @Column
    private LocalDateTime createTime;
}
