package com.syrirel.teach.commons.model;

import java.util.Optional;

import lombok.Data;

/**
 * 请求参数基类
 */
@Data
public abstract class AbstractRequest {

    /**
     * 分页信息
     */
    private Pager pager;

    /**
     * 当前登录用户id
     */
    private Long currentLoginUserId;

    /**
     * 当前登录用户名
     */
    private String currentLoginUserName;

    /**
     * 校验请求参数
     *
     * @return 校验失败时的错误信息，通过时为空
     */
    public abstract Optional<String> validateParam();
}
