/*
 * Row of uc_msg_push_record for one app push of a message to a user, with channel, target app,
 * message type, send status and retry count. Chained setters come from @Accessors(chain = true),
 * and the database assigns the id by auto-increment.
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
 * app推送记录：每个用户每条消息一行，status 0 未发送、1 已发送；create_time 由库表默认值填写
 */
@Data
@TableName("uc_msg_push_record")
@Accessors(chain = true)
public class MsgPushRecordPo {

    @Id
    @TableId(type = IdType.AUTO)
    private Long id;

    @Column
    private String msgId;

    @Column
    private Long userId;

    @Column
    private Long dataUserId;

    @Column
    private Integer targetApp;

    @Column
    private Integer channelType;

    @Column
    private String msgType;

    @Column
    private String source;

    @Column
    private Integer status;

    @Column
    private Integer retryTimes;

    @Column
    private LocalDateTime createTime;
}
