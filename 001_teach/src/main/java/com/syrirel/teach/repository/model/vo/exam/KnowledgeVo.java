/*
 * Knowledge point pairing a numeric code with its name; Lombok generates the accessors.
 */
package com.syrirel.teach.repository.model.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class KnowledgeVo {
    @ApiModelProperty("知识点code")
    private Long code;
    @ApiModelProperty("知识点名称")
    private String knowledgeName;
}
