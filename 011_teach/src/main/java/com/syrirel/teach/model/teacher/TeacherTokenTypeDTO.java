/*
 * Serializable record that a login token maps to, with Lombok accessors; the login interceptor
 * reads only its userId.
 */
package com.syrirel.teach.model.teacher;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录 token 对应的用户：用户 id、账号、客户端与来源、用户类型（存于 Redis）
 */
@Data
public class TeacherTokenTypeDTO implements Serializable {
    private Long userId;
    private String account;
    private Integer clientType;
    private Integer sourceType;
    private String userType;
}
