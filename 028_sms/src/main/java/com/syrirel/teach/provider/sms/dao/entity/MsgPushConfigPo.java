/*
 * Maps rows of the uc_msg_push_config table, each holding one app's push settings with separate
 * key and secret pairs for iOS and Android. Lombok generates the accessors, and chain mode makes
 * each setter return the object so calls can be strung together.
 */
package com.syrirel.teach.provider.sms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import javax.persistence.Column;
import javax.persistence.Id;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@TableName("uc_msg_push_config")
@Accessors(chain = true)
public class MsgPushConfigPo {

    /**
     * IdType.AUTO leaves the value to the table's auto-increment on insert.
     */
    @Id
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * As on every column below, the NOT_NULL update strategy makes MyBatis-Plus skip this column
     * when the field is null, so an update changes only fields that are set.
     */
    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String msgApp;


    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String name;

    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String alasType;

    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String iosAppKey;

    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String iosAppMasterSecret;

    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String androidAppKey;

    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String androidAppMasterSecret;

    @Column
    @TableField(updateStrategy = FieldStrategy.NOT_NULL)
    private String androidChannelActivity;
}
