/*
 * Ties one user id, name and token to a list of IdentityVO entries, so a single login can carry
 * several identities, each bound to an organisation.
 */
package com.syrirel.teach.provider.business.api.model.vo.login;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 用户登录信息（多身份）：登录接口的返回结果，也是按 token 存入 Redis 的会话内容。
 */
@Data
public class IdentityLoginVO implements Serializable {

    private static final long serialVersionUID = 3468532716330436571L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 登录令牌
     */
    private String token;

    /**
     * 用户身份列表
     */
    private List<IdentityVO> identities;
}
