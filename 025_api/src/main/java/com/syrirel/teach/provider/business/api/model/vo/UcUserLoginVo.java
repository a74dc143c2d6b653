package com.syrirel.teach.provider.business.api.model.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录用户：用户 id、姓名、数据 id、用户类型
 */
@Data
public class UcUserLoginVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String name;

    private Long dataId;

    private Integer userType;
}
