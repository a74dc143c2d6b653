/*
 * Holds an advanced user-center query that pairs each searchable attribute (account, name, sex,
 * account status, phone, email) with a match-condition string and a value string, and adds school
 * ids as scope. The meaning of each condition string is decided by the code that reads this
 * object. Lombok's generated equals and hashCode leave out inherited BaseQueryDto fields unless
 * callSuper is set.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 用户中心高级查询对象
 */
@Data
public class UcUserAdvancedQueryDto extends BaseQueryDto implements Serializable {
    /**
     * Explicit serial version so that field additions do not silently change the class's
     * serialized identity.
     */
    private static final long serialVersionUID = 330512459931849346L;

    /**
     * 账号匹配条件
     */
    private String accountCondition;

    /**
     * 账号
     */
    private String accountValue;

    /**
     * 姓名匹配条件
     */
    private String nameCondition;

    /**
     * 姓名
     */
    private String nameValue;

    /**
     * 性别匹配条件
     */
    private String sexCondition;

    /**
     * 性别
     */
    private String sexValue;

    /**
     * 是否启用匹配条件
     */
    private String accountStatusCondition;

    /**
     * 是否启用
     */
    private String accountStatusValue;

    /**
     * 手机匹配条件
     */
    private String telPhoneCondition;

    /**
     * 手机
     */
    private String telPhoneValue;

    /**
     * 邮箱匹配条件
     */
    private String emailCondition;

    /**
     * 邮箱
     */
    private String emailValue;

    /**
     * 学校集合
     */
    private List<Long> scopeSchoolList;

}
