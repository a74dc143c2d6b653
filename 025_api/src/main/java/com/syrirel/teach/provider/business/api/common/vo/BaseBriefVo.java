/*
 * Base for brief view objects, giving every subclass a Long id plus Lombok accessors, equals and
 * toString.
 */
package com.syrirel.teach.provider.business.api.common.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 简要返回对象公共属性
 */
@Data
public class BaseBriefVo implements Serializable {

    private static final long serialVersionUID = 5127346015420935817L;

    /**
     * 主键id
     */
    private Long id;
}
