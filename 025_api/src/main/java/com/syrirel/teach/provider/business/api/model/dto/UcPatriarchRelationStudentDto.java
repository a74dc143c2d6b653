/*
 * Pairs an identity id, nation code and name with an ascription label, and Lombok generates the
 * accessors and equality.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Package : com.syrirel.teach.provider.business.api.model.dto
 */
@Data
public class UcPatriarchRelationStudentDto implements Serializable {
    /**
     * An explicit serial id fixes the serialized form's version.
     */
    private static final long serialVersionUID = 831922543841857782L;
    /**
     * id
     */
    private Long identityId;

    /**
     * 国家代码
     */
    private String nationCode;
    /**
     * 姓名
     */
    private String name;

    /**
     * 隶属关系
     */
    private String ascription;
    
}
