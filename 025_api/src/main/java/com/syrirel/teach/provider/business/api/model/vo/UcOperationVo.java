/*
 * Extends the user account view with operation and login details; when reading JSON, Jackson skips
 * unknown properties instead of failing.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.io.Serializable;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcOperationVo  extends UcUcUserAccountVo implements Serializable {

    private static final long serialVersionUID = -5953777082326697748L;

    private String operationUserType;
    /**
     * This is a primitive, so it reads 0 when it is never set or is absent from the JSON.
     */
    private int times;

    private String loginTime;

    /**
     * 登录IP
     */
    private String loginIp;

    private String roleId;
    private String deptId;
    private String isHead;

}
