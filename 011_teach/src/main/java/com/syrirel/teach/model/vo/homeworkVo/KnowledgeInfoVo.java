/*
 * Serializable knowledge-point record holding its own code, its parent's code and a name.
 */
package com.syrirel.teach.model.vo.homeworkVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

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
