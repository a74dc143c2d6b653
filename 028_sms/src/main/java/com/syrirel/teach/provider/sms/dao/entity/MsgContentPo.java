/*
 * Row of uc_msg_content holding the displayable part of a pushed message, which mails find by
 * msgId. Chained setters from @Accessors(chain = true) let MsgPushServiceImpl build a row in one
 * expression.
 */
package com.syrirel.teach.provider.sms.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import javax.persistence.Column;
import javax.persistence.Id;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 消息内容：每个 msgId 一行，extraData 为 json 文本
 */
@Data
@TableName("uc_msg_content")
@Accessors(chain = true)
public class MsgContentPo {

    /**
     * Database auto-increment key; msgId is the business key that mails refer to.
     */
    @Id
    @TableId(type = IdType.AUTO)
    private Long id;

    @Column
    private String msgId;

    @Column
    private String title;

    @Column
    private String text;

    @Column
    private String jumpUrl;

    @Column
    private Integer jumpType;

    @Column
    private String msgType;

    @Column
    private String extraData;
}
