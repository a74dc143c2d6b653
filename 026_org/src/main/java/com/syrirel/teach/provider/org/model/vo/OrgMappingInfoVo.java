package com.syrirel.teach.provider.org.model.vo;

import lombok.Data;

/**
 * @Description 机构管理的资源信息
 */
@Data
public class OrgMappingInfoVo {

    /**
     * 资源主标识Id
     */
    private Long childOrgId;

    /**
     * 资源类型
     */
    private Integer childOrgType;
}
