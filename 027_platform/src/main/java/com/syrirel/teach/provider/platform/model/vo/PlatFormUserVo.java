/*
 * Holds one platform user's profile as a serializable view object, on top of the fields inherited
 * from BaseVo. It carries the user's IDs, avatar keys, status flags, leader and workplace, join
 * time, and employment details such as employee number, type, email and job title. It has no logic
 * of its own.
 */
package com.syrirel.teach.provider.platform.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseVo;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates the accessors, equals, hashCode and toString; by default equals and hashCode
 * compare only the fields declared here, not those of BaseVo.
 */
@Data
public class PlatFormUserVo extends BaseVo implements Serializable {

    /**
     * A fixed version ID lets serialized instances still load after recompiling; changing it makes
     * older serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -770138957868889070L;
    /**
     * 成员ID
     */
    private Long userId;
    /**
     * 员工唯一标识
     */
    private String unionId;
    /**
     * 租户内ISV应用唯一标识
     */
    private String openId;
    /**
     * 是否对外展示手机号码
     */
    private Boolean mobileVisible;
    /**
     * 头像ID
     */
    private String avatarKey;
    /**
     * 头像原始ID
     */
    private String avatarOrigin;
    /**
     * 是否冻结
     */
    private Boolean isFrozen;
    /**
     * 是否已离职：true-离职;false-未离职
     */
    private Boolean isResigned;
    /**
     * 是否已激活
     */
    private Boolean isActivated;
    /**
     * 用户的leader ID
     */
    private String leaderUserId;
    /**
     * 用户工作地点
     */
    private String workStation;
    /**
     * 用户入职时间
     */
    private Integer joinTime;
    /**
     * 用户是否是管理员：true-管理员;false-非管理员
     */
    private Boolean isTenantManager;
    /**
     * 员工的工号
     */
    private String employeeNo;
    /**
     * 员工类型
     */
    private Integer employeeType;

    /**
     * 员工的企业邮箱
     */
    private String enterpriseEmail;

    /**
     * 员工的职位信息
     */
    private String jobTitle;

}
