/*
 * Carries one request to add or remove a single stage at a single school, with editType choosing
 * the edit.
 */
package com.syrirel.teach.provider.org.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class HandleStageDto implements Serializable {

    private static final long serialVersionUID = -7555255271811291697L;
    private Long schoolId;

    /** 学段Id */
    private Long stageId;

    /** 新增，删除*/
    private String editType;
}
