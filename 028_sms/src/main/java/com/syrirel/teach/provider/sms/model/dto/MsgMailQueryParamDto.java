package com.syrirel.teach.provider.sms.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 站内信列表查询参数
 */
@Data
public class MsgMailQueryParamDto implements Serializable {

    /**
     * 用户
     */
    private Long userId;

    /**
     * 用户数据权限id
     */
    private Long userDataId;

    /**
     * 页码，从 1 开始，默认 1
     */
    private Integer pageNum;

    /**
     * 每页条数，默认 10
     */
    private Integer pageSize;
}
