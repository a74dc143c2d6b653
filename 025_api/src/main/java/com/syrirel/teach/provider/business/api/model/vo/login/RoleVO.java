/*
 * Role type with no fields besides its serialVersionUID; instances carry no data of their own.
 */
package com.syrirel.teach.provider.business.api.model.vo.login;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户角色（用户中心 /uc 返回；调用方只按列表传递，不读取其字段）
 */
@Data
public class RoleVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
