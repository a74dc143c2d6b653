/*
 * Carries platform user data between layers; it holds the same fields as the uc_platform_user
 * entity except the two avatar fields.
 */
package com.syrirel.teach.provider.platform.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * @Description 平台用户
 **/
@EqualsAndHashCode(callSuper = false)
@Data
public class PlatFormUserDto extends BaseDto implements Serializable {
    /**
     * Kept fixed so serialized instances stay compatible when fields are added.
     */
    private static final long serialVersionUID = 3840267372844986687L;

    /**
     * 系统用户ID
     */
    private Long userId;

    private String unionId;

    private String openId;

    private Boolean mobileVisible;

    private Boolean isFrozen;

    private Boolean isResigned;

    private Boolean isActivated;

    /**
     * Held as a String, unlike the Long userId, matching the entity's field type.
     */
    private String leaderUserId;

    private String workStation;

    private Integer joinTime;

    private Boolean isTenantManager;

    private String employeeNo;

    private Integer employeeType;

    private String enterpriseEmail;

    private String jobTitle;
}
