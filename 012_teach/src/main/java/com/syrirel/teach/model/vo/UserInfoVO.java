/*
 * Holds the profile returned for a user, with the current school, token, account, identity type
 * and roles. It also nests one entry per school the user belongs to, and each entry carries
 * teaching details. Lombok generates accessors, equals, hashCode, toString and a builder for every
 * level.
 */
package com.syrirel.teach.model.vo;

import com.syrirel.teach.provider.business.api.model.vo.login.RoleVO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * <p>用户信息</p>
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UserInfoVO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前学校id
     */
    private Long schoolId;

    /**
     * 当前学校名称
     */
    private String schoolName;

    /**
     * token
     */
    private String token;

    /**
     * 账号
     */
    private String account;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户姓名
     */
    private String name;

    /**
     * 身份类型
     */
    private Integer identityType;

    /**
     * 用户所属学校列表
     */
    private List<UserSchoolDTO> userSchoolList;

    /**
     * 角色信息
     */
    private List<RoleVO> roles;


    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class UserSchoolDTO {

        /**
         * 身份id
         */
        private Long identityId;

        /**
         * 身份类型
         */
        private Integer identityType;

        /**
         * 学校id
         */
        private Long schoolId;

        /**
         * 学校名称
         */
        private String schoolName;

        /**
         * 老师教授信息
         */
        private List<TeachInfo> teachInfos;

        /**
         * Groups grades and subjects under one xueduanCode. The two lists are independent and do
         * not pair a grade with a subject.
         */
        @Data
        @Builder
        @AllArgsConstructor
        @NoArgsConstructor
        public static class TeachInfo {

            /**
             * 学段编码
             */
            private Long xueduanCode;

            /**
             * 学段名称
             */
            private String xueduanName;

            /**
             * 年级列表
             */
            private List<GradesDTO> grades;

            /**
             * 科目列表
             */
            private List<SubjectsDTO> subjects;

            /**
             * A code and name pair for one grade.
             */
            @Data
            @Builder
            @AllArgsConstructor
            @NoArgsConstructor
            public static class GradesDTO {

                /**
                 * 年级编码
                 */
                private Long gradeCode;

                /**
                 * 年级名称
                 */
                private String gradeName;
            }

            /**
             * A code and name pair for one subject.
             */
            @Data
            @Builder
            @AllArgsConstructor
            @NoArgsConstructor
            public static class SubjectsDTO {

                /**
                 * 科目编码
                 */
                private Long subjectCode;

                /**
                 * 科目名称
                 */
                private String subjectName;
            }
        }

    }

}
