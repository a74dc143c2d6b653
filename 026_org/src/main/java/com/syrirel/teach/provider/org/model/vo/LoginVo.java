/*
 * Serializable session value holding the logged-in user's id and name; Lombok @Data supplies
 * accessors, equals and hashCode.
 */
package com.syrirel.teach.provider.org.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录会话（Redis 中按 token 存放）
 */
@Data
public class LoginVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 姓名
     */
    private String name;

}
