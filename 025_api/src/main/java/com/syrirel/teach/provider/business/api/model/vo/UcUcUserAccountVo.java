/*
 * User account view linking a user id to its account name, alias and status, all plain
 * serializable fields with Lombok accessors.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户账号
 */
@Data
public class UcUcUserAccountVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 账号
     */
    private String account;

    /**
     * 别名
     */
    private String alias;

    /**
     * 状态
     */
    private String status;

}
