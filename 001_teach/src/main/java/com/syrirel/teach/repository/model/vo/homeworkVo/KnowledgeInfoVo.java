/*
 * Value object for one knowledge entry, holding its code, its parent entry's code and its name.
 */
package com.syrirel.teach.repository.model.vo.homeworkVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * The all-arguments constructor's order is code, parentCode, knowledgeName.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class KnowledgeInfoVo implements Serializable {
    @ApiModelProperty("code")
    private Long code;

    @ApiModelProperty("父code")
    private Long parentCode;

    @ApiModelProperty("名称")
    private String knowledgeName;
}
