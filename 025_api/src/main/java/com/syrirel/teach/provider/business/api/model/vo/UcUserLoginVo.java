/*
 * Logged-in user view combining the user id, name, account, user type, a record id and the login
 * token.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录用户
 */
@Data
public class UcUserLoginVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 账号
     */
    private String account;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 记录id
     */
    private Long dataId;

    /**
     * 登录令牌
     */
    private String token;

}
