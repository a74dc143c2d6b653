/*
 * Nests user, roles, xueduans and subjects, each level in its own static class. Every class
 * implements Serializable, so the whole object graph can be written with Java serialization.
 */
package com.syrirel.teach.model.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>标签系统用户信息（label 系统 GET /v1/user 返回，并以 LABEL:U:T:{token} 缓存在 Redis）</p>
 */
@Data
public class UserInfoV2VO implements Serializable {

    /**
     * A fixed version id keeps stored serialized copies readable after compatible changes;
     * changing it makes those copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户姓名
     */
    private String name;

    /**
     * 账号
     */
    private String account;

    /**
     * token
     */
    private String token;

    /**
     * 用户角色（RoleType）及其学段学科
     */
    private List<UserRoleDTO> userRoles;

    @Data
    public static class UserRoleDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 角色类型 RoleType
         */
        private String roleType;

        /**
         * Each entry pairs a xueduanCode with the subjects of that role.
         */
        private List<XueduanDTO> xueduans;
    }

    @Data
    public static class XueduanDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long xueduanCode;

        private List<SubjectDTO> subjects;
    }

    /**
     * Inside UserInfoV2VO the simple name SubjectDTO means this nested class, not the top-level
     * SubjectDTO of the same package.
     */
    @Data
    public static class SubjectDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long subjectCode;

        private String subjectName;
    }
}
