/*
 * One identity of a user: its id, an integer identity type, and the id and name of the
 * organisation it belongs to.
 */
package com.syrirel.teach.provider.business.api.model.vo.login;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户身份
 */
@Data
public class IdentityVO implements Serializable {

    private static final long serialVersionUID = -5590946473931306893L;

    /**
     * 身份id
     */
    private Long identityId;

    /**
     * 身份类型（见 util.enums.IdentityTypeEnum，如 10 教育局）
     */
    private Integer identityType;

    /**
     * 所属机构id
     */
    private Long orgId;

    /**
     * 所属机构名称
     */
    private String orgName;
}
