/*
 * Carries one examiner authority record for create or update, with id from BaseDto. Because
 * callSuper = false leaves that id out of equals, two instances that differ only in id compare
 * equal.
 */
package com.syrirel.teach.provider.business.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 阅卷权限Dto
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ExaminerAuthorityDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 上级ID
     */
    private Long parentId;

    /**
     * 层级
     */
    private Integer level;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 备注
     */
    private String remark;

}
