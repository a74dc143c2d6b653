/*
 * Links one student id to one parent id, with a relation type string, as a serializable data
 * object on the shared unit fields.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseUnitDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class UcStudentPatriarchDto extends BaseUnitDto implements Serializable {

    /**
     * Changing this id breaks loading of earlier serialized copies.
     */
    private static final long serialVersionUID = 831922543841857782L;

    /**
     * 学生id
     */
    private Long studentId;

    /**
     * 家长id
     */
    private Long patriarchId;

    /**
     * 关系类型
     */
    private String relationType;

}
