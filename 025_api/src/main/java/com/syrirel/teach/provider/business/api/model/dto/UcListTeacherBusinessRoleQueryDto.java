/*
 * Holds the criteria for looking up teachers with their business roles, pairing each single-value
 * filter (user, account, school) with a list form and adding platform, teacher, role and role-tag
 * lists on top of BaseQueryDto's fields.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok supplies the getters, setters and toString; its equals and hashCode compare only the
 * fields declared here, not the inherited query fields.
 */
@Data
public class UcListTeacherBusinessRoleQueryDto extends BaseQueryDto implements Serializable {


    /**
     * 展示删除用户
     */
    private Integer showDelFlag;


    /**
     * 用户类型
     */
    private String userType;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户ID集合
     */
    private List<Long> userIdList;

    /**
     * 账号
     */
    private String account;

    /**
     * 账号集合
     */
    private List<String> accountList;

    /**
     * 学校ID
     */
    private Long schoolId;

    /**
     * 学校ID集合
     */
    private List<Long> schoolIdList;

    /**
     * 受理平台
     */
    private String platformCode;

    /**
     * 外部教师id列表
     */
    private List<Long> teacherIdList;

    /**
     * 角色ID集合
     */
    private List<Long> roleIdList;

    /**
     * 角色编码集合
     */
    private List<String> roleCodeList;


    /**
     * 角色分组类型,ROLE_TAG
     */
    private List<String> roleTagList;

}
