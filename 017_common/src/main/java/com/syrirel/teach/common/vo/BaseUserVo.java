package com.syrirel.teach.common.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 当前登录用户（按 token 存入 Redis 的会话内容中的用户信息）
 */
@Data
public class BaseUserVo implements Serializable {

    private static final long serialVersionUID = -4786335618407330129L;

    /**
     * 用户id
     */
    private Long userId;
}
